package analytics;

/**
 * Marks a loader of one item's actions (ItemLoader); nothing calls through this type.
 */
public interface ItemActions {
}
