/*
 * Binds a file picker header to a FilePickerViewModel: folderName fills the folder name text,
 * hasSelection shows or hides the done button together with its parent, and canSelect hides the
 * container when it is true. Observable changes mark bits 1, 2 and 4 of dirtyFlags, a new model
 * marks 8, and the constructor marks 16, so the first pass reads every field and attaches both
 * click handlers. Both clicks go to the model's onClick with the clicked view's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import com.welsatec.marketplace.R;
import filepicker.FilePickerViewModel;

public final class HeaderImagesBinding extends HeaderImagesBindingBase implements ClickHandler.Listener {
    /**
     * The header and images views are looked up by id into slots 4 and 5 of the six slots mapped.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits: 1 folderName, 2 hasSelection, 4 canSelect, 8 new view model, 16 first pass; zero means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    /**
     * mCallback5 (id 2) goes on doneButton and clickCallback4 (id 1) goes on folderNameText.
     */
    public final ClickHandler mCallback5;
    public final ClickHandler clickCallback4;

    static {
        viewIds.put(R.id.header, 4);
        viewIds.put(R.id.images, 5);
    }

    public HeaderImagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    private HeaderImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the images list (slot 5), the done button (slot 2) and the
        // folder name text (slot 1); the container is taken from slot 3 below.
        super(bindingComponent, root, (RecyclerView) bindings[5], (ImageButton) bindings[2], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag((Object) null);
        this.doneButton.setTag((Object) null);
        this.folderNameText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback5 = new ClickHandler(this, 2);
        this.clickCallback4 = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 16 is in the masks 25, 26 and 28, so the first pass reads all three observables
            // as well as attaching the listeners.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int buttonsShowVISIBLEVinvisibleVisibility = 0;
        int hasSelectionVISIBLEGONEVisibilityCanSel = 0;
        String newFolderJfolderNameTextString = null;
        FilePickerViewModel viewModel1 = this.viewModel;
        // 31 covers bits 0 to 4. Each field mask is its own bit plus 8 and 16: for example 25 = 16
        // + 8 + 1 for folderName.
        if ((31L & dirtyFlags) != 0L) {

            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<String> folderName = viewModel1 != null ? viewModel1.folderName : null;
                // Re-registering slot 0 follows a replaced model's field; with a null model the
                // registration is cleared and the text becomes null.
                this.updateRegistration(0, folderName);
                if (folderName != null) {
                    newFolderJfolderNameTextString = folderName.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableBoolean hasSelection = viewModel1 != null ? viewModel1.hasSelection : null;
                this.updateRegistration(1, hasSelection);
                boolean selected = false;
                if (hasSelection != null) {
                    selected = hasSelection.get();
                }

                if ((dirtyFlags & 26L) != 0L) {
                    dirtyFlags |= selected ? 64L : 32L;
                }

                // A selection shows the done button (0, visible); no selection, or no model, hides
                // it (8, gone).
                if (selected) {
                    buttonsShowVISIBLEVinvisibleVisibility = 0;
                } else {
                    buttonsShowVISIBLEVinvisibleVisibility = 8;
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean canSelect = viewModel1 != null ? viewModel1.canSelect : null;
                this.updateRegistration(2, canSelect);
                boolean selectable = false;
                if (canSelect != null) {
                    selectable = canSelect.get();
                }

                if ((dirtyFlags & 28L) != 0L) {
                    dirtyFlags |= selectable ? 256L : 128L;
                }

                // This is the inverse of the other flags: canSelect true hides the container, and
                // false, including a missing model, leaves it visible.
                if (selectable) {
                    hasSelectionVISIBLEGONEVisibilityCanSel = 8;
                } else {
                    hasSelectionVISIBLEGONEVisibilityCanSel = 0;
                }
            }
        }

        if ((dirtyFlags & 28L) != 0L) {
            this.container.setVisibility(hasSelectionVISIBLEGONEVisibilityCanSel);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Bit 16 is set only by the constructor, so the listeners are attached once.
            this.doneButton.setOnClickListener(this.mCallback5);
            this.folderNameText.setOnClickListener(this.clickCallback4);
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.doneButton.setVisibility(buttonsShowVISIBLEVinvisibleVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.doneButton.getParent()).setVisibility(buttonsShowVISIBLEVinvisibleVisibility);
        }

        if ((dirtyFlags & 25L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameText, newFolderJfolderNameTextString);
        }

    }

    @Override
    public final void setViewModel(FilePickerViewModel viewModel) {
        // Bit 8 is in all three field masks, so the new model's fields are re-read and
        // re-registered on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        // Listeners on this binding are told that its view model property changed before the
        // rebind is requested.
        notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // Slots 0 to 2 match the updateRegistration calls for folderName, hasSelection and
        // canSelect.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelFolderName((ObservableField<?>) observable, fieldId);
            case 1:
                return this.onChangeViewModelHasSelection((ObservableBoolean) observable, fieldId);
            case 2:
                return this.onChangeViewModelCanSelect((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFolderName(ObservableField<?> modelFolderName, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit and returns true so that a rebind is
        // scheduled; the other two handlers do the same for bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHasSelection(ObservableBoolean modelHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCanSelect(ObservableBoolean modelCanSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }


    @Override
    public final void onClick(final int callbackId, final View view) {

        final FilePickerViewModel viewModel2;
        boolean var3;

        // Both callback ids call the model with the clicked view's own id, so the model tells the
        // folder name from the done button by view id. A null model or view, or another callback
        // id, does nothing.
        switch (callbackId) {
            case 1:
                viewModel2 = this.viewModel;
                var3 = viewModel2 != null ? true : false;
                if (var3 && view != null) {
                    view.getId();
                    viewModel2.onClick(view.getId());
                }
                break;
            case 2:
                viewModel2 = this.viewModel;
                var3 = viewModel2 != null ? true : false;
                if (var3 && view != null) {
                    view.getId();
                    viewModel2.onClick(view.getId());
                }
        }
    }
}
