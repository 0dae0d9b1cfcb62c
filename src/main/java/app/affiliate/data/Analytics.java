package app.affiliate.data;

/**
 * The repository the shop and user screens hold for subscribe, unsubscribe and subscription
 * status; those requests go straight through App.api, so it keeps nothing of its own.
 */
public final class Analytics {
}
