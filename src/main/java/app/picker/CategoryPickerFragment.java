package app.picker;

import app.options.OptionsDialog;

/**
 * The options sheet listing the category options; the pick comes back on SharedViewModel.optionClicks.
 */
public class CategoryPickerFragment extends OptionsDialog {
}
