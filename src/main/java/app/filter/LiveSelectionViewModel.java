/*
 * Passes the position of each clicked list item to observers as a single event, next to an enabled
 * flag that starts as true.
 */
package app.filter;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.listener.ItemClickListener;

public final class LiveSelectionViewModel extends ViewModel implements ItemClickListener {

    public ObservableBoolean enabled = new ObservableBoolean(true);

    public SingleLiveEvent<Integer> position = new SingleLiveEvent<>();

    @Override
    public final void onItemClick(int categoryId, int selectedPosition) {
        // Only the position is sent on.
        position.setValue(selectedPosition);
    }
}
