/*
 * Casts each observed value to a List and stores it in a SharedViewModel through setItems.
 * CartFragment uses it to copy the checkout model's countries into the activity-shared list.
 */
package app.ui.fragment;

import androidx.lifecycle.Observer;

import app.shared.SharedViewModel;

import java.util.List;

public final class ListObserver implements Observer {

    public final SharedViewModel listModel;

    public final int kind;

    @Override
    public void onChanged(Object entity) {
        // No case is listed, so every kind takes the default branch.
        switch (kind) {

            default:
                listModel.setItems((List) entity);
                break;
        }
    }

    public ListObserver(SharedViewModel listModel, int kind) {
        this.kind = kind;
        this.listModel = listModel;
    }

}
