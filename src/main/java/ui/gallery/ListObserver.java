package ui.gallery;

import androidx.lifecycle.Observer;

import app.shared.SharedViewModel;

import java.util.List;

/**
 * Forwards each emitted list to setItems on the SharedViewModel; mode is stored but not read here.
 */
public final class ListObserver implements Observer<List> {

    public final int mode;
    public final SharedViewModel target;

    public ListObserver(SharedViewModel viewModel, int mode) {
        this.mode = mode;
        this.target = viewModel;
    }

    @Override
    public void onChanged(List folders) {
        target.setItems(folders);
    }
}
