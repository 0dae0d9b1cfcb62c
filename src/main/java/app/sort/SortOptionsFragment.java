package app.sort;

import app.options.OptionsDialog;

/**
 * The options sheet listing the sort options; the pick comes back on SharedViewModel.optionClicks.
 */
public class SortOptionsFragment extends OptionsDialog {
}
