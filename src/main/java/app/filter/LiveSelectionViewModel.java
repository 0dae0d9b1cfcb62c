package app.filter;

import androidx.databinding.j;
import androidx.lifecycle.x;

import app.common.SingleLiveEvent;
import app.listener.ItemClickListener;

public final class LiveSelectionViewModel extends x implements ItemClickListener {

    public j enabled = new j(true);

    public SingleLiveEvent<Integer> position = new SingleLiveEvent<>();

    /**
     * categoryId is ignored. Only the tapped position reaches observers of position.
     */
    @Override
    public final void onItemClick(int categoryId, int selectedPosition) {
        position.k(selectedPosition);
    }
}
