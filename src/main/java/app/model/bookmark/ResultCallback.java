/*
 * Receives a success item, a thrown error, or a list of ErrorModel entries.
 */
package app.model.bookmark;

import app.model.ErrorModel;

import java.util.List;

public interface ResultCallback<T> {

    void onSuccess(T item);
    void onError(Throwable error);
    void onItemsLoaded(List<ErrorModel> errorModels);
}
