package ui.gallery;

import androidx.lifecycle.Observer;

import picker.PickerViewModel;

import java.util.List;

/**
 * Forwards each emitted list to setItems on the PickerViewModel; mode is stored but not read here.
 */
public final class ListObserver implements Observer<List> {

    public final int mode;
    public final PickerViewModel target;

    public ListObserver(PickerViewModel viewModel, int mode) {
        this.mode = mode;
        this.target = viewModel;
    }

    @Override
    public void onChanged(List folders) {
        target.setItems(folders);
    }
}
