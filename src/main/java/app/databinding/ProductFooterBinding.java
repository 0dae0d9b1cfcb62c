/*
 * Drives the footer of a product screen from three observable flags on the presenter: footerLayout
 * is shown while loading, container while the load has failed, and retryContainer once the end is
 * reached. setPresenter and flag changes reported to onFieldChange mark bits in dirtyFlags and
 * request a rebind. executeBindings clears those bits under lock, re-registers the flags it reads,
 * and updates only the views whose bits are set. A tap on the container reaches onClick, which
 * resets the flags and re-requests each part of the product page that has not loaded yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.account2.AuthManager;
import app.account2.RequestTask;
import callback.ClickHandler;
import app.content.ListResponseMapper;
import app.model.bookmark.ResultCallback;
import network.ResultSubscriber;
import app.player.model.NavigationAction;
import app.presenter.video.ProductStateListener;
import app.presenter.video.ProductEventHandler;
import app.presenter.video.ProductViewModel;

public final class ProductFooterBinding
extends NestedVideoBinding
implements ClickHandler.Listener {
    /**
     * Maps R.id.product, which has no binding expression, to slot 4 so that mapBindings still
     * finds it for the superclass.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Bits: 1 loading, 2 loadFailed and 4 endReached (all three set from onFieldChange), 8
     * presenter, 16 one-time listener setup.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout footerLayout;
    public final LinearLayout retryContainer;
    public final ClickHandler retryListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.product, 4);
    }

    public ProductFooterBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, VIEW_INDEXES));
    }

    private ProductFooterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slot 4 is the view found through VIEW_INDEXES, and slot 2 becomes the superclass's
        // container.
        super(component, view, (NestedVideoRecyclerView)views[4], (LinearLayout)views[2]);
        ((RelativeLayout)views[0]).setTag(null);
        this.footerLayout = (LinearLayout)views[1];
        this.footerLayout.setTag(null);
        this.retryContainer = (LinearLayout)views[3];
        this.retryContainer.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.retryListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductViewModel presenter = this.presenter;
        int containerVisibility;
        int retryVisibility;
        int footerVisibility;
        if ((31L & dirty) != 0L) {
            // Each flag refreshes when its own bit, the presenter bit or the setup bit is set: 25
            // = 1|8|16, 26 = 2|8|16, 28 = 4|8|16.
            long loadingDirty = dirty & 25L;
            if (loadingDirty != 0L) {
                androidx.databinding.ObservableBoolean loading = presenter != null ? presenter.loading : null;
                // Registering under local id 0 makes later changes to this flag arrive in
                // onFieldChange with fieldId 0. A null presenter yields a null flag, which is read
                // as false, so the footer is GONE.
                this.updateRegistration(0, loading);
                boolean isLoading = loading != null ? loading.get() : false;
                if (loadingDirty != 0L) {
                    dirty |= isLoading ? 256L : 128L;
                }
                // Example: loading true, loadFailed false and endReached false shows footerLayout
                // (0) and hides container and retryContainer (8).
                footerVisibility = isLoading ? 0 : 8;
            } else {
                footerVisibility = 0;
            }
            long failedDirty = dirty & 26L;
            if (failedDirty != 0L) {
                androidx.databinding.ObservableBoolean loadFailed = presenter != null ? presenter.loadFailed : null;
                this.updateRegistration(1, loadFailed);
                boolean isFailed = loadFailed != null ? loadFailed.get() : false;
                if (failedDirty != 0L) {
                    dirty |= isFailed ? 1024L : 512L;
                }
                containerVisibility = isFailed ? 0 : 8;
            } else {
                containerVisibility = 0;
            }
            long endDirty = dirty & 28L;
            if (endDirty != 0L) {
                androidx.databinding.ObservableBoolean endReached = presenter != null ? presenter.endReached : null;
                this.updateRegistration(2, endReached);
                boolean isEnd = endReached != null ? endReached.get() : false;
                if (endDirty != 0L) {
                    dirty |= isEnd ? 64L : 32L;
                }
                retryVisibility = isEnd ? 0 : 8;
            } else {
                retryVisibility = 0;
            }
        } else {
            retryVisibility = 0;
            containerVisibility = 0;
            footerVisibility = 0;
        }
        if ((dirty & 25L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirty & 28L) != 0L) {
            this.retryContainer.setVisibility(retryVisibility);
        }
        if ((dirty & 16L) != 0L) {
            // The click listener is attached once, on the setup pass; taps on container are what
            // reach onClick.
            this.container.setOnClickListener(this.retryListener);
        }
        if ((dirty & 26L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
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
    public final boolean onFieldChange(int fieldId, Object object, int changeId) {
        boolean changed = false;
        // fieldId follows the registration slot used in executeBindings (0 loading, 1 loadFailed,
        // 2 endReached). Only changeId 0 marks the matching bit; any other change id or slot
        // returns false and triggers no rebind.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    return false;
                }
                androidx.databinding.ObservableBoolean endReached = (androidx.databinding.ObservableBoolean)object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.databinding.ObservableBoolean loadFailed = (androidx.databinding.ObservableBoolean)object;
            if (changeId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableBoolean loading = (androidx.databinding.ObservableBoolean)object;
        if (changeId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ProductViewModel presenter = this.presenter;
        if (presenter != null && view != null) {
            view.getId();
            int viewId = view.getId();
            if (viewId == R.id.try_again) {
                // Clearing the failure and raising loading fire onFieldChange for slots 1 and 0,
                // so the next pass hides the container and shows the loading row before any reply
                // arrives.
                presenter.loadFailed.set(false);
                presenter.loading.set(true);
                // request again whatever has not been loaded yet
                if (!presenter.isProductLoaded) {
                    Long categoryId = presenter.productId;
                    ResultCallback callback = presenter.productCallback;
                    // Refetches the product by presenter.productId; the mapped reply goes to
                    // productCallback.
                    App.api.getProduct(categoryId).enqueue(new ResultSubscriber(callback, ListResponseMapper.sourceMapper));
                }
                if (!presenter.isRelatedLoaded) {
                    // Reloads related products for the shop id held in productState, passing 0L
                    // and null as the other arguments and otherProductsCallback for the result.
                    presenter.productRepository.loadFiltered(presenter.productState.getValue().shopId, 0L, null, presenter.otherProductsCallback);
                }
                if (!presenter.isLoaded) {
                    AuthManager authManager = App.authManager;
                    ProductEventHandler productEventHandler = new ProductEventHandler(presenter, 0);
                    ProductStateListener navigationAction = new ProductStateListener(presenter);
                    // Queues the remaining request through the shared AuthManager, with a
                    // ProductEventHandler and a ProductStateListener both built around this
                    // presenter.
                    authManager.enqueue(new RequestTask(productEventHandler, navigationAction));
                }
            }
        }
    }

    @Override
    public final void setPresenter(ProductViewModel productViewModel) {
        this.presenter = productViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(56);
        this.requestRebind();
    }
}
