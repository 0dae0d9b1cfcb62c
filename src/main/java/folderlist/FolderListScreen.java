package folderlist;

import app.options.OptionsDialog;

/**
 * The options sheet listing the gallery's media folders; the pick comes back on
 * SharedViewModel.optionClicks.
 */
public class FolderListScreen extends OptionsDialog {
}
