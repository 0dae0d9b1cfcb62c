/*
 * Takes the loaded root category list and gives it to FilterViewModel as the root level, the level
 * on show, and the value of the categories LiveData that the category sheet shows.
 */
package app.filter;

import app.model.bookmark.ResultCallback;

import java.util.List;

public final class CategoriesCallback implements ResultCallback {

    public final FilterViewModel viewModel;

    public CategoriesCallback(FilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemsLoaded(List itemModels) {

    }

    @Override
    public final void onSuccess(Object categoryModels) {
        List list = (List) categoryModels;
        // The result is ignored unless the category picker is still the pending selection when
        // loading finishes.
        if ("category".equals(viewModel.pendingSelection)) {
            // The root and current fields get the same list object, which onItemClick compares to
            // tell the top level from a subcategory level.
            viewModel.rootCategories = list;
            viewModel.currentCategories = list;
            viewModel.categories.setValue(list);
        }
    }

    @Override
    public final void onError(Throwable errorCode) {

    }
}
