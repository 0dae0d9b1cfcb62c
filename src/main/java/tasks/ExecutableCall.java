package tasks;

/**
 * A piece of blocking work, such as a local database read or write, run off the main thread by
 * app.task.BackgroundTask.
 */
public interface ExecutableCall {
    Object execute();
}
