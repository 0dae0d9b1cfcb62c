/*
 * Adds a title string to an item source's count and item.
 */
package app.cart.holder;

public interface NamedItemSource<T> extends ItemSource<T> {
    String getTitle();
}
