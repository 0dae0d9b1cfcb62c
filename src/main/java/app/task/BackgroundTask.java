package app.task;

import android.os.AsyncTask;

import tasks.ExecutableCall;

/**
 * Runs the call in the background and hands its result to the callback, if any, on the main
 * thread.
 */
public class BackgroundTask<T> extends AsyncTask<Void, Void, T> {
    public final TaskCallback<T> callback;
    public final ExecutableCall call;

    public BackgroundTask(TaskCallback<T> callback, ExecutableCall call) {
        this.callback = callback;
        this.call = call;
    }

    public BackgroundTask(ExecutableCall call) {
        this(null, call);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T doInBackground(Void... voids) {
        return (T) call.execute();
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
