/*
 * Binds a product detail screen from three variables: a product, its shop and a click presenter.
 * It turns them into texts, drawables, visibilities and click listeners on views held by this
 * class and its base class. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and refreshes only the view groups whose
 * masks match. All eight click handlers funnel through onClick, which forwards the tapped view's
 * id to the presenter.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageBindings;
import app.model.ContentModel;
import app.model.ShopModel;
import app.model.item.ProductModel;
import app.model.item.ProductOptionModel;
import callback.ClickHandler;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;
import app.presenter.ClickPresenter;

import java.util.List;

public final class ProductDetailBinding3 extends BaseVideoPostBinding implements ClickHandler.Listener {

    /**
     * Maps view ids that carry no binding tag to slots 24 to 28 of the array that mapBindings
     * fills, so the constructor can pick those views out by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 24);
        sViewsWithIds.put(R.id.author, 25);
        sViewsWithIds.put(R.id.content_list, 26);
        sViewsWithIds.put(R.id.view_more, 27);
        sViewsWithIds.put(R.id.shop_product_list, 28);
    }

    // dirty bits: 1 = product, 2 = shop, 4 = presenter, 8 = click listeners
    public long mDirtyFlags = -1L;
    public final TextView priceText;
    public final TextView handmadeText;
    public final TextView categoryText;
    public final ImageView shopLogo;
    public final RatingBar ratingBar;
    public final TextView reviewsText;
    public final LinearLayout sameShopLayout;
    public final TextView tagText;
    public final TextView shopNameText;
    public final ImageView verifiedImage;
    public final TextView descriptionText;
    public final ClickHandler cartClick;
    public final ClickHandler shopClick;
    public final ClickHandler menuClick;
    public final ClickHandler infoClick;
    public final ClickHandler actionClick;
    public final ClickHandler translateClick;
    public final ClickHandler bookmarkClick;
    public final ClickHandler reviewClick;

    /**
     * mapBindings walks the inflated hierarchy into a 29-slot array, placing tagged views by their
     * tag index and the views listed in sViewsWithIds at their mapped slots. The private
     * constructor then casts each slot.
     */
    public ProductDetailBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sViewsWithIds));
    }

    private ProductDetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indices must match the layout's binding tags and the map above. A wrong index casts
        // the wrong view or yields null.
        super(bindingComponent, view, (TextView) bindings[12], (ImageButton) bindings[9],
                (VideoRecyclerView) bindings[26], (TextView) bindings[15], (LinearLayout) bindings[1],
                (ProgressBar) bindings[7], (ImageView) bindings[13], (ImageButton) bindings[6],
                (TextView) bindings[10], (LinearLayout) bindings[8], (RecyclerView) bindings[18],
                (LinearLayout) bindings[19], (RecyclerView) bindings[28], (TextView) bindings[16],
                (ImageView) bindings[27]);
        // description and descriptionText both come from slot 5, so they name the same TextView.
        this.description = (TextView) bindings[5];
        // Clearing each view's tag drops the binding marker that mapBindings read.
        this.cartButton.setTag(null);
        this.bookmarkButton.setTag(null);
        this.shortDescriptionText.setTag(null);
        this.shopLayout.setTag(null);
        this.progressBar.setTag(null);
        this.infoImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.handmadeText = (TextView) bindings[14];
        this.handmadeText.setTag(null);
        this.categoryText = (TextView) bindings[17];
        this.categoryText.setTag(null);
        this.shopLogo = (ImageView) bindings[2];
        this.shopLogo.setTag(null);
        this.ratingBar = (RatingBar) bindings[20];
        this.ratingBar.setTag(null);
        this.reviewsText = (TextView) bindings[21];
        this.reviewsText.setTag(null);
        this.sameShopLayout = (LinearLayout) bindings[22];
        this.sameShopLayout.setTag(null);
        this.tagText = (TextView) bindings[23];
        this.tagText.setTag(null);
        this.shopNameText = (TextView) bindings[3];
        this.shopNameText.setTag(null);
        this.verifiedImage = (ImageView) bindings[4];
        this.verifiedImage.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.menuButton.setTag(null);
        this.nameText.setTag(null);
        this.actionLayout.setTag(null);
        this.optionList.setTag(null);
        this.reviewLayout.setTag(null);
        this.translateText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        // Each handler carries a fixed id from 1 to 8 that onClick switches on. The id, not the
        // view, picks the branch.
        this.cartClick = new ClickHandler(this, 5);
        this.shopClick = new ClickHandler(this, 1);
        this.menuClick = new ClickHandler(this, 2);
        this.infoClick = new ClickHandler(this, 6);
        this.actionClick = new ClickHandler(this, 3);
        this.translateClick = new ClickHandler(this, 7);
        this.bookmarkClick = new ClickHandler(this, 4);
        this.reviewClick = new ClickHandler(this, 8);
        // Only bit 8 is set at first. The first executeBindings therefore installs the click
        // listeners. Because the product mask 9 and the shop mask 10 both include bit 8, it also
        // fills those views from whatever product and shop are set by then.
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit for a later pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The local product is the result of ProductHeaderValues.of on the stored product. The
        // null branch below covers a missing result.
        ProductHeaderValues product = ProductHeaderValues.of(this.product);
        ShopModel shop = this.shop;
        // rating is initialised here because the else branch below does not assign it.
        float rating = 0.0F;
        // Bit 1 (product set) or bit 8 (first bind) makes the product views stale. For example,
        // setDetail alone gives dirtyFlags 1, and 1 & 9 = 1, so this block runs while the shop
        // block (mask 10) is skipped.
        long productFlags = dirtyFlags & 9L;
        String categoryLabel;
        int handmadeVisibility;
        int optionVisibility;
        String currency;
        Drawable bookmarkDrawable;
        String description;
        String reviewsLabel;
        String name;
        Double originalPrice;
        int progressVisibility;
        int sameShopVisibility;
        String shortDescription;
        String cartLabel;
        String translateLabel;
        int tagVisibility;
        if (productFlags != 0L) {
            List<ProductOptionModel> options;
            boolean notSameTag;
            boolean handmade;
            List<ProductModel> sameShop;
            boolean inCart;
            List<ContentModel> content;
            boolean inBookmark;
            String categoryName;
            int review;
            boolean translated;
            if (product != null) {
                name = product.name;
                currency = product.currency;
                originalPrice = product.originalPrice;
                content = product.content;
                inCart = product.inCart;
                sameShop = product.sameShop;
                inBookmark = product.inBookmark;
                options = product.options;
                translated = product.translated;
                review = product.review;
                categoryName = product.categoryName;
                description = product.description;
                rating = product.rating;
                handmade = product.handmade;
                shortDescription = product.shortDescription;
                notSameTag = product.notSameTag;
            } else {
                notSameTag = false;
                handmade = false;
                shortDescription = null;
                translated = false;
                review = 0;
                categoryName = null;
                name = null;
                currency = null;
                originalPrice = null;
                inBookmark = false;
                content = null;
                inCart = false;
                options = null;
                description = null;
                rating = 0.0F;
                sameShop = null;
            }

            if (productFlags != 0L) {
                if (inCart) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (inBookmark) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (translated) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (handmade) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (notSameTag) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if (inCart) {
                cartLabel = this.cartButton.getResources().getString(R.string.go_to_cart);
            } else {
                cartLabel = this.cartButton.getResources().getString(R.string.add_to_cart);
            }

            Context context;
            int drawableId;
            if (inBookmark) {
                context = this.bookmarkButton.getContext();
                drawableId = R.drawable.ic_bookmark_red_24dp;
            } else {
                context = this.bookmarkButton.getContext();
                drawableId = R.drawable.ic_bookmark_border_red_24dp;
            }
            // AppCompatResources.getDrawable loads the filled or outlined bookmark icon through
            // the button's context.
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);

            Resources resources;
            int translateId;
            if (translated) {
                resources = this.translateText.getResources();
                translateId = R.string.see_original;
            } else {
                resources = this.translateText.getResources();
                translateId = R.string.see_translation;
            }
            translateLabel = resources.getString(translateId);

            reviewsLabel = this.reviewsText.getResources().getString(R.string.reviews, Integer.valueOf(review));
            categoryLabel = this.categoryText.getResources().getString(R.string.category, categoryName);
            // 8 is View.GONE and 0 is View.VISIBLE. The handmade label shows only for handmade
            // products, and the tag only when notSameTag is false.
            handmadeVisibility = handmade ? 0 : 8;
            if (notSameTag) {
                tagVisibility = 8;
            } else {
                tagVisibility = 0;
            }

            // A null content list counts as zero items, so it never hits the single-item case.
            int contentCount = content != null ? content.size() : 0;
            boolean sameShopEmpty;
            // A null list counts as not empty, which keeps the same-shop row visible; only an
            // actual empty list hides it. The option list below follows the same rule.
            if (sameShop != null) {
                sameShopEmpty = sameShop.isEmpty();
            } else {
                sameShopEmpty = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (sameShopEmpty) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            boolean optionsEmpty;
            if (options != null) {
                optionsEmpty = options.isEmpty();
            } else {
                optionsEmpty = false;
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (optionsEmpty) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            // With exactly one content item the progress bar is gone; with 0, or with 2 or more,
            // it stays visible.
            boolean singleContent = contentCount == 1;
            sameShopVisibility = sameShopEmpty ? 8 : 0;
            optionVisibility = optionsEmpty ? 8 : 0;
            if ((dirtyFlags & 9L) != 0L) {
                if (singleContent) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            progressVisibility = singleContent ? 8 : 0;
        } else {
            tagVisibility = 0;
            handmadeVisibility = 0;
            categoryLabel = null;
            shortDescription = null;
            cartLabel = null;
            reviewsLabel = null;
            progressVisibility = 0;
            sameShopVisibility = 0;
            originalPrice = null;
            bookmarkDrawable = null;
            currency = null;
            translateLabel = null;
            optionVisibility = 0;
            name = null;
            description = null;
        }

        // Bit 2 (shop set) or bit 8 (first bind) refreshes the shop logo, name and verified badge.
        long shopFlags = dirtyFlags & 10L;
        int verifiedVisibility;
        String shopName;
        String shopLogoUrl;
        if (shopFlags != 0L) {
            boolean verified;
            if (shop != null) {
                shopName = shop.name;
                shopLogoUrl = shop.logo;
                verified = shop.isVerified;
            } else {
                shopName = null;
                shopLogoUrl = null;
                verified = false;
            }

            // The verified badge is gone for an unverified or missing shop.
            boolean notVerified = !verified;
            if (shopFlags != 0L) {
                if (notVerified) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            verifiedVisibility = notVerified ? 8 : 0;
        } else {
            shopName = null;
            shopLogoUrl = null;
            verifiedVisibility = 0;
        }

        // Listeners are set only on the bit-8 pass. Later passes keep them, since the handlers
        // read the presenter at click time.
        if ((dirtyFlags & 8L) != 0L) {
            this.cartButton.setOnClickListener(this.cartClick);
            this.bookmarkButton.setOnClickListener(this.bookmarkClick);
            this.shopLayout.setOnClickListener(this.shopClick);
            this.infoImage.setOnClickListener(this.infoClick);
            this.menuButton.setOnClickListener(this.menuClick);
            this.actionLayout.setOnClickListener(this.actionClick);
            this.reviewLayout.setOnClickListener(this.reviewClick);
            this.translateText.setOnClickListener(this.translateClick);
        }

        // Views are written under the same mask that computed their values, so the defaults from
        // the skipped branch never reach them.
        if ((dirtyFlags & 9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartButton, cartLabel);
            this.bookmarkButton.setImageDrawable(bookmarkDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescriptionText, shortDescription);
            this.progressBar.setVisibility(progressVisibility);
            ImageBindings.setPrice(this.priceText, originalPrice, currency, null);
            this.handmadeText.setVisibility(handmadeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryLabel);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsText, reviewsLabel);
            this.sameShopLayout.setVisibility(sameShopVisibility);
            this.tagText.setVisibility(tagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.optionList.setVisibility(optionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateText, translateLabel);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // loadCropped receives the shop logo URL, which is null when no shop is set.
            ImageBindings.loadCropped(this.shopLogo, shopLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, shopName);
            this.verifiedImage.setVisibility(verifiedVisibility);
        }

    }

    /**
     * Reports pending work while any dirty bit is still set, including one added during a running
     * pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returning false means no observed field change ever marks this binding dirty; updates come
     * only from the setters.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPresenter(ClickPresenter presenter) {
        // Bit 4 matches none of the masks executeBindings tests, so setting the presenter changes
        // no view. onClick reads the new presenter on the next tap.
        this.presenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        // notifyPropertyChanged tells observers of this binding that a variable changed, and
        // requestRebind schedules executeBindings.
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setDetail(ProductModel detail) {
        // The detail model goes into the product field and is marked with bit 1, which reruns the
        // product block.
        this.product = detail;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public final void setVideo(ShopModel video) {
        // Stores the ShopModel into shop and sets bit 2, so only the shop logo, name and verified
        // badge are refreshed.
        this.shop = video;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(70);
        this.requestRebind();
    }

    /**
     * Ids 1 to 8 all reach presenter.onItemClick with the clicked view's resource id, once
     * presenter and view are non-null; any other id is ignored. For example, tapping the cart
     * button fires handler 5, and the presenter receives the cart button's id.
     */
    @Override
    public final void onClick(int viewId, View view) {
        ClickPresenter presenter;
        switch(viewId) {
            case 1:
                presenter = this.presenter;
                // A null presenter or view returns early instead of reaching the shared call after
                // the switch.
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 2:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 3:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 4:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 5:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 6:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 7:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 8:
                presenter = this.presenter;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            default:
                return;
        }
        // Reached only through a break, which each case takes after its null checks pass.
        presenter.onItemClick(view.getId());
    }
}
