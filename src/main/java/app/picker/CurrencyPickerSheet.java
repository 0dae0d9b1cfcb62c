package app.picker;

import app.options.OptionsDialog;

/**
 * The options sheet listing the currency options; the pick comes back on SharedViewModel.optionClicks.
 */
public class CurrencyPickerSheet extends OptionsDialog {
}
