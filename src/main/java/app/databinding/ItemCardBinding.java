/*
 * Binds a product card: a thumbnail, a title and a formatted price taken from the product model,
 * with taps on the whole row passed to the presenter. Setters flag the changed variable in
 * dirtyFlags and request a rebind. executeBindings takes and clears the flags under lock, derives
 * the values, and writes them only when the model bit or the setup bit is set. The row's click
 * listener leads to onClick, which calls onItemClick with the row view's id on whichever presenter
 * is set at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import java.util.Iterator;
import java.util.List;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.item.ProductModel;
import app.model.item.ProductPreviewModel;
import app.presenter.ClickPresenter;

public final class ItemCardBinding
extends LinearLayoutBinding
implements ClickHandler.Listener {
    /**
     * Bit 1 is the product model, bit 2 the presenter and bit 4 the one-time listener setup, which
     * the constructor sets.
     */
    public long dirtyFlags = -1L;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView priceText;
    public final ClickHandler clickListener;

    public ItemCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null));
    }

    private ItemCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (LinearLayout)views[0]);
        this.root.setTag(null);
        this.thumbnailImage = (ImageView)views[1];
        this.thumbnailImage.setTag(null);
        this.titleText = (TextView)views[2];
        this.titleText.setTag(null);
        this.priceText = (TextView)views[3];
        this.priceText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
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
        ProductModel model = this.model;
        // Mask 5 is the model bit or the setup bit. When no model is set, the first pass therefore
        // writes a null title, a null image URL and a null price.
        long modelDirty = 5L & dirty;
        String title;
        String currency;
        Double price;
        String previewUrl;
        if (modelDirty != 0L) {
            ProductPreviewModel preview;
            if (model != null) {
                title = model.name;
                List<ProductPreviewModel> previews = model.previews;
                // the first preview of 120 x 160
                preview = null;
                if (previews != null) {
                    // The scan stops at the first match. If the list is null or no preview has
                    // exactly that size, the URL stays null and loadImage receives null.
                    Iterator<ProductPreviewModel> iterator = previews.iterator();
                    while (iterator.hasNext()) {
                        ProductPreviewModel candidate = iterator.next();
                        if (candidate.height == 160 && candidate.width == 120) {
                            preview = candidate;
                            break;
                        }
                    }
                }
                currency = model.currencyCode;
                price = model.price;
            } else {
                price = null;
                title = null;
                currency = null;
                preview = null;
            }
            previewUrl = preview != null ? preview.getPreview() : null;
        } else {
            price = null;
            title = null;
            currency = null;
            previewUrl = null;
        }
        if ((dirty & 4L) != 0L) {
            // The listener is attached once, on the pass that carries the setup bit.
            this.root.setOnClickListener(this.clickListener);
        }
        if (modelDirty != 0L) {
            ImageBindings.loadImage(this.thumbnailImage, previewUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // Price and currency go in as separate values and are formatted by
            // ImageBindings.setPrice, which also receives null as its last argument.
            ImageBindings.setPrice(this.priceText, price, currency, null);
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
        return false;
    }

    @Override
    public final void setViewModel(ClickPresenter clickPresenter) {
        // The presenter feeds no view, so this bit causes no writes in executeBindings; onClick
        // reads it when the row is tapped.
        this.viewModel = clickPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setModel(ProductModel productModel) {
        this.model = productModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickPresenter = this.viewModel;
        if (clickPresenter != null && view != null) {
            clickPresenter.onItemClick(view.getId());
        }
    }
}
