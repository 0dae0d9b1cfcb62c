/*
 * Keeps the edit post form in step with an EditListingViewModel through five observable slots.
 * setData and onFieldChange only set dirty bits and request a rebind. executeBindings snapshots
 * and clears those bits, then re-reads just the slots whose bit is set, or all of them when data
 * changed or on the first pass. Typing flows back through textWatcher into data.title, and clicks
 * on the four wired views reach data.onClick by view id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import app.model.item.ProductModel;
import app.player.model.EditListingViewModel;
import callback.ClickHandler;

/**
 * The edit post form (fragment_edit_post), like the add post form: the text is two-way bound to
 * data.title, the footer shows data.attachedProduct, and progress bars and an error text follow
 * data.loading, data.photosLoading and data.loadError. The first image button (backButton, add_photo
 * as in the add post form), the action button, the header (attach_product) and the footer (delete_attached_product)
 * send their ids to data.onClick.
 * Slots: 0 title, 1 attachedProduct, 2 loading, 3 loadError, 4 photosLoading; bits 0x1 to 0x10 are those slots, 0x20 data, 0x40 first bind.
 */
public final class FragmentEditPostBinding extends ActivityListBinding implements ClickHandler.Listener {

    /**
     * Maps the image list, which has an id but no binding tag, to index 4 of the mapped views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickHandler clickListener;
    public final ProgressBar progressBar;
    public final EditText inputEdit;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView errorView;
    public final ProgressBar photosProgress;
    public long mDirtyFlags = -1L;

    // Writes the edited text back into data.title; with no data the text is dropped.
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Each edit sets data.title, which flags slot 0 through onFieldChange; the rebind that
            // follows passes the same text to setText, which leaves unchanged content as it is, so
            // typing neither loops nor moves the cursor.
            String latest = TextViewBindingAdapter.getTextString(inputEdit);
            EditListingViewModel viewModel = data;
            if (viewModel != null && viewModel.title != null) {
                viewModel.title.set(latest);
            }
        }
    };

    static {
        sViewsWithIds.put(R.id.image_list, 4);
    }

    public FragmentEditPostBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen mapped views: indexes 0 to 6 go to the base class, 7 to 12 to this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private FragmentEditPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageButton) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (RecyclerView) bindings[4], (ImageButton) bindings[5], (LinearLayout) bindings[6]);
        this.root.setTag(null);
        this.backButton.setTag(null);
        this.header.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.footer.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.inputEdit = (EditText) bindings[8];
        this.inputEdit.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.errorView = (TextView) bindings[11];
        this.errorView.setTag(null);
        this.photosProgress = (ProgressBar) bindings[12];
        this.photosProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This binding is the handler's listener; the source id 1 is not read by onClick, which
        // routes by view id.
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit, which counts as all, so the first pass reads every slot and
            // attaches the listeners and the text watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditListingViewModel data = this.data;
        // 0x60 = data or first bind: every slot is read again.
        boolean all = (flags & 0x60L) != 0L;
        if (all || (flags & 0x1L) != 0L) {
            ObservableField<String> title = data != null ? data.title : null;
            // Registering on every pass moves the watch to a new title field when data was
            // replaced, and drops it when data is null.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.inputEdit, title != null ? title.get() : null);
        }
        if (all || (flags & 0x2L) != 0L) {
            ObservableField<ProductModel> attachedProduct = data != null ? data.attachedProduct : null;
            updateRegistration(1, attachedProduct);
            ProductModel product = attachedProduct != null ? attachedProduct.get() : null;
            // without an attached product the footer is hidden and its views get empty values
            this.footer.setVisibility(product == null ? View.GONE : View.VISIBLE);
            ImageBindings.loadCropped(this.imageView, product != null ? product.preview : "");
            TextViewBindingAdapter.setText(this.titleView, product != null ? product.name : "");
            ImageBindings.setPrice(this.priceView, product != null ? product.price : null,
                    product != null ? product.currencyCode : "EUR", null);
        }
        if (all || (flags & 0x4L) != 0L) {
            // While loading, the progress bar shows and the header is gone, so attach_product
            // cannot be clicked until loading ends.
            boolean loading = observe(2, data != null ? data.loading : null);
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.header.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        if (all || (flags & 0x8L) != 0L) {
            this.errorView.setVisibility(observe(3, data != null ? data.loadError : null) ? View.VISIBLE : View.GONE);
        }
        if (all || (flags & 0x10L) != 0L) {
            this.photosProgress.setVisibility(observe(4, data != null ? data.photosLoading : null) ? View.VISIBLE : View.GONE);
        }
        // Listeners and the watcher are attached once; they read data at event time, so a later
        // setData needs no rewiring.
        if ((flags & 0x40L) != 0L) {
            this.backButton.setOnClickListener(clickListener);
            this.actionButton.setOnClickListener(clickListener);
            this.header.setOnClickListener(clickListener);
            this.footer.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, textWatcher);
        }
    }

    /** Watches field in slot and returns its value; a null field counts as false. */
    private boolean observe(int slot, ObservableBoolean field) {
        // Called even with a null field, so a watch left on an earlier data's field in this slot
        // is removed.
        updateRegistration(slot, field);
        return field != null && field.get();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable fields report a change with field id 0; any other id, or a slot past 4,
        // returns false and marks nothing.
        if (fieldId != 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // The slot number is the bit position: slot 3, loadError, sets 1 << 3 = 0x8, which
            // re-reads only the error text.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void setData(EditListingViewModel data) {
        this.data = data;
        synchronized (this) {
            // 0x20 joins 0x40 in the all mask, so new data re-reads every slot and moves every
            // registration to its fields.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        EditListingViewModel data = this.data;
        // A click before data is set is dropped.
        if (data != null && view != null) {
            data.onClick(view.getId());
        }
    }
}
