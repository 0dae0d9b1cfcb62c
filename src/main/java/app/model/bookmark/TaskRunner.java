package app.model.bookmark;

/**
 * The repository the checkout holds for its background work; that work runs through
 * app.task.BackgroundTask and App.api directly, so it keeps nothing of its own.
 */
public final class TaskRunner {
}
