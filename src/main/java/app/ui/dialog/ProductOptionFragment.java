package app.ui.dialog;

import app.options.OptionsDialog;

/**
 * The options sheet listing the product option value options; the pick comes back on SharedViewModel.optionClicks.
 */
public class ProductOptionFragment extends OptionsDialog {
}
