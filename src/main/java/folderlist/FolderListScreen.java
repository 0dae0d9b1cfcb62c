package folderlist;

import app.options.OptionsDialog;

/**
 * The options sheet listing the gallery's media folders; the pick comes back on
 * SharedViewModel.optionClicks.
 */
public class FolderListScreen extends OptionsDialog {

    /**
     * The gallery opens this sheet as a plain fragment that never goes on the navigation stack, so
     * its close by tag finds no entry: a pick closes the sheet here.
     */
    @Override
    public void onItemClick(int viewId, int position) {
        super.onItemClick(viewId, position);
        dismiss();
    }
}
