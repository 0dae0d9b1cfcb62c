package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import filepicker.FilePickerViewModel;

/**
 * Base of the gallery picker: the image grid, the done button and the folder name. viewModel stays
 * null until setViewModel assigns it.
 */
public abstract class HeaderImagesBindingBase extends ViewDataBinding {
    public final RecyclerView images;
    // The same list under the name GalleryFragment reads.
    public final RecyclerView recyclerView;
    public final ImageButton doneButton;
    public final TextView folderNameText;
    public FilePickerViewModel viewModel;

    public HeaderImagesBindingBase(Object bindingComponent, View root, RecyclerView images, ImageButton doneButton,
            TextView folderNameText) {
        super(bindingComponent, root, 3);
        this.images = images;
        this.recyclerView = images;
        this.doneButton = doneButton;
        this.folderNameText = folderNameText;
    }

    public abstract void setViewModel(FilePickerViewModel viewModel);
}
