package app.account.ui;

import app.options.OptionsDialog;

/**
 * The options sheet listing the menu options; the pick comes back on SharedViewModel.optionClicks.
 */
public class AccountScreen extends OptionsDialog {
}
