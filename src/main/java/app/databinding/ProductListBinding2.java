/*
 * Binds a product list screen's empty-state text to a ShopProductsViewModel; the RecyclerView
 * itself is only mapped, not bound. The view model's emptyState field is observed. executeBindings
 * registers it in local slot 0, a change to it arrives through onFieldChange and sets bit 1, and
 * the following pass shows the empty text only when the current LoadState reports notFound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import viewmodel.AffiliateViewModel;
import app.model.bookmark.LoadState;
import app.model.tab.ShopProductsViewModel;

public final class ProductListBinding2 extends ListBinding {

    /**
     * Maps the list's view id to binding index 2, so mapBindings returns the RecyclerView, which
     * has no binding expressions, at bindings[2] for the parent constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_list, 2);
    }

    public final TextView emptyView;
    /**
     * Bit 1 marks an emptyState change, bit 2 a new view model and bit 4 the initial full bind.
     * Bits 8 and 16 are only set on the local copy.
     */
    public long dirtyFlags = -1L;

    public ProductListBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sViewsWithIds));
    }

    private ProductListBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RecyclerView) bindings[2]);

        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyView = (TextView) bindings[1];
        this.emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ShopProductsViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // field change
            this.dirtyFlags |= 2L;

        }
        // notify change
        notifyPropertyChanged(73);
        // rebind
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopProductsViewModel viewModel = this.viewModel;
        int viewModelEmptyViewVISIBLEEmptyViewGONE = 0;
        long viewModelFlags = dirtyFlags & 7L;
        if (viewModelFlags != 0L) {
            LoadState emptyStateValue = null;
            ObservableField emptyState;
            if (viewModel != null) {
                // read viewModel.emptyState
                emptyState = viewModel.emptyState;
            } else {
                emptyState = null;
            }
            // Re-registering slot 0 on every pass moves the observer to the new view model's field
            // when the view model changes; passing null drops the observer.
            updateRegistration(0, emptyState);

            if (emptyState != null) {
                emptyStateValue = (LoadState) emptyState.get();
            }
            boolean emptyStateIsNotFound;
            if (emptyStateValue != null) {
                // read the notFound flag of viewModel.emptyState
                emptyStateIsNotFound = emptyStateValue.notFound;
            } else {
                // A null view model, field or state counts as not found, so the empty text is
                // hidden.
                emptyStateIsNotFound = false;
            }
            if (viewModelFlags != 0L) {
                if (emptyStateIsNotFound) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // notFound ? VISIBLE : GONE
            if (!emptyStateIsNotFound) {
                // Example: notFound true keeps 0, View.VISIBLE; false sets 8, View.GONE.
                viewModelEmptyViewVISIBLEEmptyViewGONE = 8;
            }
        }
        // batch finished

        if ((dirtyFlags & 7L) != 0L) {

            this.emptyView.setVisibility(viewModelEmptyViewVISIBLEEmptyViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyState((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells ViewDataBinding that the change needs a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeViewModelEmptyState(ObservableField ViewModelEmptyState, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
