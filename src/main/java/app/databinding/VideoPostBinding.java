/*
 * Concrete binding for a product card. It binds a ProductModel's name, price and currency, gallery
 * size and bookmark state, and its shop's name, logo and verification, to the views, and routes
 * clicks from five views to the ClickPresenter. setViewModel and setPresenter set separate dirty
 * bits and request a rebind. executeBindings refreshes the product views when the model bit or the
 * initial bit is set, and attaches the five ClickHandlers only on the initial bind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.ContentModel;
import app.model.ShopModel;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import java.util.List;

/**
 * Binding class for VideoPostBinding view.
 */
public final class VideoPostBinding extends FragmentVideoListBinding implements ClickHandler.Listener {

    /**
     * Two id-based slots, 11 and 12; slot 11 becomes the VideoRecyclerView given to the parent.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public final TextView durationView;
    public final ImageView thumbnailView;
    public final ImageView playIcon;
    public final ClickHandler titleClickHandler;
    public final ClickHandler footerClickHandler;
    public final ClickHandler containerClickHandler;
    public final ClickHandler actionClickHandler;
    public final ClickHandler refreshClickHandler;
    /**
     * Bits: 0x1 means the view model changed, 0x2 the presenter changed and 0x4 the initial bind.
     * 0x8 to 0x100 are only set on the local copy in executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        sViewIdMap.put(R.id.content_list, 11);
        sViewIdMap.put(R.id.image, 12);
    }

    public VideoPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sViewIdMap));
    }

    private VideoPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives, in order, slots 3 (TextView), 8 (ImageButton), 11
        // (VideoRecyclerView), 1 (RelativeLayout), 6 (ProgressBar), 5 (ImageButton), 9 (TextView)
        // and 7 (LinearLayout). Slot 0 is the root RelativeLayout.
        super(bindingComponent, root, (TextView) bindings[3], (ImageButton) bindings[8], (VideoRecyclerView) bindings[11], (RelativeLayout) bindings[1], (ProgressBar) bindings[6], (ImageButton) bindings[5], (TextView) bindings[9], (LinearLayout) bindings[7]);
        this.backButton.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.container.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Slots 10, 2 and 4 become the duration text, thumbnail and play icon, which show the
        // price, shop logo and verification state.
        this.durationView = (TextView) bindings[10];
        this.durationView.setTag((Object) null);
        this.thumbnailView = (ImageView) bindings[2];
        this.thumbnailView.setTag((Object) null);
        this.playIcon = (ImageView) bindings[4];
        this.playIcon.setTag((Object) null);
        this.refreshButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.footer.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        // The numbers 1 to 5 given to the handlers are the values onClick switches on: container
        // 1, refresh 2, footer 3, action 4 and title 5.
        this.titleClickHandler = new ClickHandler(this, 5);
        this.footerClickHandler = new ClickHandler(this, 3);
        this.containerClickHandler = new ClickHandler(this, 1);
        this.actionClickHandler = new ClickHandler(this, 4);
        this.refreshClickHandler = new ClickHandler(this, 2);

        synchronized (this) {
            // Only the initial bit is set, so the first pass both fills the product views (mask
            // 0x5 includes 0x4) and attaches the listeners.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // A presenter change sets 0x2, which executeBindings never tests, so no views are rebound;
        // onClick reads this field when a click happens.
        this.notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setViewModel(ProductModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read after the flags are taken. A model set during this pass is used now
        // and is also rebound once more by its own flag.
        ProductModel viewModel = this.viewModel;

        String productName = null;
        String currencyType = null;
        Double productToPrice = null;
        String locationName = null;
        String locationIcon = null;
        Drawable bookmarkDrawable = null;
        int galleryCount = 0;
        int playIconVisibility = 0;
        int galleryCountEqualsOneInt8 = 0;

        // The mask 0x5 means a model change or the initial bind. With a null model everything
        // stays null, false or zero: the border bookmark drawable, a progress bar with max 0 that
        // is VISIBLE, a GONE play icon and cleared texts.
        if ((dirtyFlags & 0x5L) != 0) {
            ShopModel productValue = null;
            List<ContentModel> productGallery = null;
            boolean productHasBookmark = false;
            if (viewModel != null) {
                productValue = viewModel.shop;
                productName = viewModel.name;
                currencyType = viewModel.currencyCode;
                productToPrice = viewModel.price;
                productGallery = viewModel.contents;
                productHasBookmark = viewModel.isAddedToBookmark;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productHasBookmark) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            boolean locationIsVerified = false;
            if (productValue != null) {
                locationName = productValue.name;
                locationIcon = productValue.logo;
                locationIsVerified = productValue.isVerified;
            }

            Context context;
            int bookmarkRes;
            // Both branches use the action button's context and differ only in the resource:
            // ic_bookmark_red_24dp when bookmarked, ic_bookmark_border_red_24dp otherwise.
            if (productHasBookmark) {
                context = this.actionButton.getContext();
                bookmarkRes = R.drawable.ic_bookmark_red_24dp;
            } else {
                context = this.actionButton.getContext();
                bookmarkRes = R.drawable.ic_bookmark_border_red_24dp;
            }

            // AppCompatResources resolves the drawable, including vector drawables on older
            // platform versions.
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, bookmarkRes);
            int gallerySize = 0;
            // A null gallery leaves both counts at 0.
            if (productGallery != null) {
                galleryCount = productGallery.size();
                gallerySize = productGallery.size();
            }

            // Example: a one-item gallery gives the progress bar max 1 and GONE (8); three items
            // give max 3 and VISIBLE (0).
            boolean galleryCountEqualsOne = gallerySize == 1;
            boolean locationNotVerified = !locationIsVerified;
            if ((dirtyFlags & 0x5L) != 0) {
                if (locationNotVerified) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (galleryCountEqualsOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The play icon is shown only for a verified shop; an unverified or missing shop gives
            // 8 (GONE).
            playIconVisibility = locationNotVerified ? 8 : 0;
            galleryCountEqualsOneInt8 = galleryCountEqualsOne ? 8 : 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, locationName);
            this.actionButton.setImageDrawable(bookmarkDrawable);
            this.progressBar.setMax(galleryCount);
            this.progressBar.setVisibility(galleryCountEqualsOneInt8);
            // ImageBindings.setPrice receives the price, the currency code and a null fourth
            // argument; loadCropped receives the shop logo for the thumbnail.
            ImageBindings.setPrice(this.durationView, productToPrice, currencyType, null);
            ImageBindings.loadCropped(this.thumbnailView, locationIcon);
            this.playIcon.setVisibility(playIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productName);
        }
        // Listeners are set only on the initial bind and stay attached through later model or
        // presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickHandler);
            this.container.setOnClickListener(this.containerClickHandler);
            this.refreshButton.setOnClickListener(this.refreshClickHandler);
            this.titleView.setOnClickListener(this.titleClickHandler);
            this.footer.setOnClickListener(this.footerClickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Every case reads the presenter at click time and forwards the clicked view's id. Clicks
        // with no presenter or a null view are dropped, and an unknown source number does nothing.
        switch (sourceId) {
            case 1: {
                final ClickPresenter presenter = this.presenter;
                if (presenter != null && callbackArg != null) {
                    presenter.onItemClick(callbackArg.getId());
                }
                return;
            }
            case 2: {
                final ClickPresenter presenter = this.presenter;
                if (presenter != null && callbackArg != null) {
                    callbackArg.getId();
                    presenter.onItemClick(callbackArg.getId());
                }
                return;
            }
            case 3: {
                final ClickPresenter presenter = this.presenter;
                if (presenter != null && callbackArg != null) {
                    presenter.onItemClick(callbackArg.getId());
                }
                return;
            }
            case 4: {
                final ClickPresenter presenter = this.presenter;
                if (presenter != null && callbackArg != null) {
                    presenter.onItemClick(callbackArg.getId());
                }
                return;
            }
            case 5: {
                final ClickPresenter presenter = this.presenter;
                if (presenter != null && callbackArg != null) {
                    presenter.onItemClick(callbackArg.getId());
                }
                return;
            }
        }
    }
}
