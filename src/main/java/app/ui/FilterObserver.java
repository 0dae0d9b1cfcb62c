/*
 * One Observer class that serves FilterFragment in three roles, picked by kind. Kind 0 ignores the
 * value and converts prices again. Kind 1 sends an OptionClick's position to onItemClick(0, …).
 * Every other kind hides the activity's soft keyboard, which requires the host activity to be an
 * AppCompatActivity.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.util.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import ui.text.OptionClick;

public final class FilterObserver implements Observer {
    public final int kind;
    public final FilterFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                fragment.filterViewModel.convertPrices();
                break;
            case 1:
                fragment.filterViewModel.onItemClick(0, ((OptionClick) value).position);
                break;
            default:
                AppUtils.hideActivityKeyboard((AppCompatActivity) fragment.requireActivity());
        }
    }

    public FilterObserver(FilterFragment filterFragment, int kind) {
        this.kind = kind;
        this.fragment = filterFragment;
    }
}
