/*
 * LiveData observer used by DialogListFragment and switched by caseId. Case 0 shows
 * BlockStatusSnackbar with the emitted Boolean; any other value treats the emission as an
 * OptionClick and passes its position to the fragment's chat view model. The fragment must be
 * attached to its activity when a change arrives, since requireActivity() throws otherwise.
 */
package app.ui.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.appcompat.app.AppCompatActivity;

import ui.text.BlockStatusSnackbar;
import ui.text.OptionClick;

public final class ProgressObserver implements Observer {
    public final int caseId;
    public final DialogListFragment fragment;

    public ProgressObserver(DialogListFragment listFragment, int i) {
        this.caseId = i;
        this.fragment = listFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment hostFragment = this.fragment;
        switch (caseId) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = DialogListFragment.DEFAULT_POSITION;
                // The result of l() is cast to AppCompatActivity; any other type throws ClassCastException.
                BlockStatusSnackbar.show((AppCompatActivity) hostFragment.requireActivity(), bool);
                return;
            default:
                OptionClick optionClick = (OptionClick) obj;
                ((DialogListFragment) hostFragment).listViewModel.onOptionSelected(0, optionClick.position);
                return;
        }
    }
}
