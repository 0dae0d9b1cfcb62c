/*
 * Same structure as ProgressObserver. Case 0 shows ReportSentSnackbar without reading the emitted
 * Boolean, and every other caseId passes an OptionClick position to the fragment's chat view model
 * as onOptionSelected(0, position).
 */
package app.ui.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ui.text.OptionClick;
import ui.text.ReportSentSnackbar;

import androidx.appcompat.app.AppCompatActivity;

public final class ResultObserver implements Observer {
    public final int caseId;
    public final DialogListFragment fragment;

    public ResultObserver(DialogListFragment listFragment, int i) {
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
                // The host activity must be an AppCompatActivity, or the cast throws
                // ClassCastException.
                ReportSentSnackbar.show((AppCompatActivity) hostFragment.requireActivity());
                return;
            default:
                OptionClick optionClick = (OptionClick) obj;
                ((DialogListFragment) hostFragment).listViewModel.onOptionSelected(0, optionClick.position);
                return;
        }
    }
}
