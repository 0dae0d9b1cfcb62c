package app.ui.dialog;

import app.options.OptionsDialog;

/**
 * The options sheet listing the country options; the pick comes back on SharedViewModel.optionClicks.
 */
public class CountryPickerFragment extends OptionsDialog {
}
