/*
 * Binds a post to a list-item layout. setDetail stores the post and setInfo stores the click
 * presenter; each marks a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, works out texts, images, visibilities and the like icon from the post and its
 * attached product, shop and user, and pushes them to the views only when the post or the initial
 * pass is pending. Click listeners are attached on the initial pass, and each is a ClickHandler
 * with its own id. onClick sends every id to the presenter's onItemClick with the clicked view's
 * id, reading the presenter only when the click happens.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.PostModel;
import app.model.ShopModel;
import app.model.UserModel;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

public final class FavoriteItemBinding extends ProductCardBinding implements ClickHandler.Listener {
    /**
     * Maps layout view ids to fixed slots of the bindings array built by mapBindings; slots 21 to
     * 26 hold views found by id rather than by tag, and the constructor reads those slots by the
     * same numbers.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.video_container, 21);
        VIEWS_WITH_IDS.put(R.id.preview, 22);
        VIEWS_WITH_IDS.put(com.vk.api.sdk.R.id.text, 23);
        VIEWS_WITH_IDS.put(R.id.toolbar, 24);
        VIEWS_WITH_IDS.put(R.id.image, 25);
        VIEWS_WITH_IDS.put(R.id.author, 26);
    }

    /**
     * Pending-work bits: 1 means the post changed, 2 the presenter changed, 4 the initial pass
     * that also wires click listeners; starts with every bit set and the constructor narrows it to
     * 4, and every read or write synchronizes on this binding.
     */
    public long mDirtyFlags = -1L;
    public final TextView mQuantityText;
    public final ImageView mSecondaryImage;
    public final ImageView mFavoriteIcon;
    public final TextView mSecondaryLabel;
    public final TextView mUnitText;
    public final ImageView mFirstBadge;
    public final ImageView mSecondBadge;
    public final TextView mDetailText;
    public final ImageView productPreview;
    public final TextView mTitleText;
    public final TextView mPriceText;
    public final TextView mStatusText;
    public final ClickHandler mFavoriteClickHandler;
    public final ClickHandler mItemClickHandler;
    public final ClickHandler mCartClickHandler;
    public final ClickHandler mShareClickHandler;
    public final ClickHandler mDetailClickHandler;
    public final ClickHandler mPriceClickHandler;

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 27 slots, one more than the highest index read below (26), so every cast in
        // the private constructor indexes inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, VIEWS_WITH_IDS));
    }

    private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[3],
                (CardView) bindings[2],
                (LinearLayout) bindings[1],
                (ImageButton) bindings[10],
                (ImageButton) bindings[8],
                (ImageButton) bindings[20],
                (RelativeLayout) bindings[12],
                (ImageView) bindings[22],
                (TextView) bindings[23],
                (LinearLayout) bindings[7]);
        // Views mapped by id that this binding does not use
        LinearLayout authorLayout = (LinearLayout) bindings[26];
        CardView imageCard = (CardView) bindings[25];
        LinearLayout toolbarLayout = (LinearLayout) bindings[24];
        FrameLayout videoContainer = (FrameLayout) bindings[21];
        // mapBindings found these views through their tags; once each view is held in a field its
        // tag is cleared.
        container.setTag(null);
        card.setTag(null);
        contentLayout.setTag(null);
        favoriteButton.setTag(null);
        shareButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        mQuantityText = (TextView) bindings[11];
        mQuantityText.setTag(null);
        mSecondaryImage = (ImageView) bindings[13];
        mSecondaryImage.setTag(null);
        mFavoriteIcon = (ImageView) bindings[14];
        mFavoriteIcon.setTag(null);
        mSecondaryLabel = (TextView) bindings[15];
        mSecondaryLabel.setTag(null);
        mUnitText = (TextView) bindings[16];
        mUnitText.setTag(null);
        mFirstBadge = (ImageView) bindings[17];
        mFirstBadge.setTag(null);
        mSecondBadge = (ImageView) bindings[18];
        mSecondBadge.setTag(null);
        mDetailText = (TextView) bindings[19];
        mDetailText.setTag(null);
        productPreview = (ImageView) bindings[4];
        productPreview.setTag(null);
        mTitleText = (TextView) bindings[5];
        mTitleText.setTag(null);
        mPriceText = (TextView) bindings[6];
        mPriceText.setTag(null);
        mStatusText = (TextView) bindings[9];
        mStatusText.setTag(null);
        deleteButton.setTag(null);
        badgeLayout.setTag(null);
        footerLayout.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so code holding only the root
        // view can get back to the binding.
        root.setTag(R.id.dataBinding, this);
        // Each handler carries a distinct id from 1 to 6 that onClick switches on; the id is what
        // onClick sees, not the field the handler is stored in.
        mFavoriteClickHandler = new ClickHandler(this, 4);
        mItemClickHandler = new ClickHandler(this, 5);
        mCartClickHandler = new ClickHandler(this, 1);
        mShareClickHandler = new ClickHandler(this, 6);
        mDetailClickHandler = new ClickHandler(this, 2);
        mPriceClickHandler = new ClickHandler(this, 3);
        // Marks only the initial pass (bit 4); because 4 also falls under mask 5, the first
        // executeBindings both wires listeners and renders the post fields, which are empty while
        // no post is set.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so a setter called during this
            // pass marks fresh bits for the next pass instead of being lost.
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostModel post = detail;
        int hiddenVisibility = 8;
        boolean shopBadgeHidden = true;
        // Mask 5 combines the post bit (1) and the initial bit (4); a presenter-only change (bit
        // 2) leaves this zero and skips every view update, since the presenter is only read at
        // click time.
        long postDirty = bindingFlags & 5L;
        UserModel user;
        String userAvatar;
        String userName;
        boolean likesMissing;
        boolean userMissing;
        boolean commentsMissing;
        boolean hasProduct;
        String description;
        int commentsCount;
        int shopVisibility;
        String shopName;
        Drawable favoriteDrawable;
        int userVisibility;
        boolean commentMissing;
        ShopModel shop;
        ProductModel product;
        boolean shopMissing;
        int cardVisibility;
        String shopImage;
        int likesCount;
        String comment;
        if (postDirty != 0L) {
            boolean hasAttachedProduct;
            boolean liked;
            // A null post gives zero counts, no product, shop or user and not liked, so the item
            // renders empty with the outline heart and hidden shop, user and product card.
            if (post != null) {
                commentsCount = post.comments;
                hasAttachedProduct = post.hasAttachedProduct();
                product = post.attachedProduct;
                likesCount = post.likes;
                description = post.text;
                liked = post.isLiked;
                comment = post.translatedText;
                shop = post.shop;
                user = post.user;
            } else {
                user = null;
                commentsCount = 0;
                hasAttachedProduct = false;
                description = null;
                liked = false;
                likesCount = 0;
                product = null;
                comment = null;
                shop = null;
            }
            if (postDirty != 0L) {
                // The local copy of the flags gains branch bits recording which case each value is
                // in; later steps test them before reading fields, e.g. 0x20000 for a present shop
                // and 0x10, 0x100000, 0x4000000 and 0x40000000 for a present product.
                bindingFlags |= hasAttachedProduct ? 17179869184L : 8589934592L;
            }
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= liked ? 16777216L : 8388608L;
            }
            // Zero comments or likes are tracked so the count texts can become empty strings below
            // instead of showing "0".
            commentsMissing = commentsCount == 0;
            // The product card is shown (0, VISIBLE) or removed (8, GONE) by hasAttachedProduct,
            // which is checked separately from whether attachedProduct itself is non-null.
            cardVisibility = hasAttachedProduct ? 0 : 8;
            hasProduct = product != null;
            likesMissing = likesCount == 0;
            // Liked posts get the red filled heart and others the white outline; the drawable is
            // resolved through the share button's context and shown on that same button below.
            favoriteDrawable = liked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(shareButton.getContext(), R.drawable.ic_favorite_red_24dp)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(shareButton.getContext(), R.drawable.ic_favorite_border_white_24dp);
            commentMissing = comment == null;
            shopMissing = shop == null;
            userMissing = user == null;
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= commentsMissing ? 0x400000L : 0x200000L;
            }
            if ((bindingFlags & 5L) != 0L) {
                if (hasProduct) {
                    bindingFlags = bindingFlags | 0x10L | 0x100000L | 0x4000000L | 0x40000000L;
                } else {
                    bindingFlags = bindingFlags | 8L | 0x80000L | 0x2000000L | 0x20000000L;
                }
            }
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= likesMissing ? 0x400L : 0x200L;
            }
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= commentMissing ? 0x4000L : 0x2000L;
            }
            if ((bindingFlags & 5L) != 0L) {
                if (shopMissing) {
                    bindingFlags |= 0x40000L | 4294967296L;
                } else {
                    bindingFlags |= 0x20000L | 2147483648L;
                }
            }
            if ((bindingFlags & 5L) != 0L) {
                if (userMissing) {
                    bindingFlags |= 0x100L | 268435456L;
                } else {
                    bindingFlags |= 0x80L | 134217728L;
                }
            }
            if (shop != null) {
                shopName = shop.name;
                shopImage = shop.logo;
            } else {
                shopName = null;
                shopImage = null;
            }
            if (user != null) {
                userAvatar = user.avatar;
                userName = user.userName;
            } else {
                userAvatar = null;
                userName = null;
            }
            // The shop and user rows hide as units when their model is null: one visibility drives
            // both the shop image and shop label, the other both the avatar and user name.
            userVisibility = userMissing ? 8 : 0;
            shopVisibility = shopMissing ? 8 : 0;
        } else {
            // With neither the post nor the initial bit pending these defaults are never shown,
            // because every view update below is also gated on mask 5.
            user = null;
            userVisibility = 0;
            shop = null;
            favoriteDrawable = null;
            commentMissing = false;
            shopVisibility = 0;
            shopImage = null;
            commentsCount = 0;
            cardVisibility = 0;
            comment = null;
            shopMissing = false;
            likesCount = 0;
            product = null;
            description = null;
            userName = null;
            commentsMissing = false;
            hasProduct = false;
            likesMissing = false;
            userMissing = false;
            shopName = null;
            userAvatar = null;
        }
        boolean shopNotVerified;
        // A present shop counts as unverified unless shop.isVerified is true; for a missing shop
        // this stays false and the badge stays hidden through shopBadgeHidden's default of true.
        if ((bindingFlags & 0x20000L) != 0L) {
            shopNotVerified = !(shop != null ? shop.isVerified : false);
        } else {
            shopNotVerified = false;
        }
        String currency;
        // Currency is read only when the product branch bit is set; with no product it is replaced
        // by EUR below.
        if ((bindingFlags & 0x4000000L) != 0L && product != null) {
            currency = product.currencyCode;
        } else {
            currency = null;
        }
        // Likes text is the count as a string only when it is non-zero: 12 likes gives "12", while
        // 0 likes leaves null here and becomes "" below.
        String likesText = (bindingFlags & 0x200L) != 0L ? String.valueOf(likesCount) : null;
        String commentsText;
        if ((bindingFlags & 0x200000L) != 0L) {
            commentsText = String.valueOf(commentsCount);
        } else {
            commentsText = null;
        }
        boolean commentEmpty;
        // An empty translated text counts as empty here; a null text is forced to empty below, so
        // the footer hides for both null and "".
        if ((bindingFlags & 0x2000L) != 0L && comment != null) {
            commentEmpty = comment.equals("");
        } else {
            commentEmpty = false;
        }
        String productName = (bindingFlags & 0x10L) != 0L && product != null ? product.name : null;
        boolean userNotVerified;
        if ((bindingFlags & 0x80L) != 0L) {
            userNotVerified = !(user != null ? user.isVerified : false);
        } else {
            userNotVerified = false;
        }
        Double price;
        if ((bindingFlags & 0x100000L) != 0L && product != null) {
            price = product.price;
        } else {
            price = null;
        }
        String productImage = (bindingFlags & 0x40000000L) != 0L && product != null ? product.preview : null;
        long bindDirty = bindingFlags & 5L;
        int userBadgeVisibility;
        int shopBadgeVisibility;
        int commentVisibility;
        // Replaces values from branches not taken with fallbacks: without a product the title and
        // image become "", the price null and the currency EUR; a missing user forces the user
        // badge hidden; zero likes or comments show "".
        if (bindDirty != 0L) {
            if (!hasProduct) {
                productName = "";
            }
            if (userMissing) {
                userNotVerified = true;
            }
            if (likesMissing) {
                likesText = "";
            }
            if (commentMissing) {
                commentEmpty = true;
            }
            // Only a present shop can clear shopBadgeHidden: a verified shop gives false and the
            // badge shows, while an unverified or missing shop keeps it hidden.
            if (!shopMissing) {
                shopBadgeHidden = shopNotVerified;
            }
            if (!hasProduct) {
                price = null;
            }
            if (commentsMissing) {
                commentsText = "";
            }
            if (!hasProduct) {
                currency = "EUR";
            }
            if (!hasProduct) {
                productImage = "";
            }
            if (bindDirty != 0L) {
                bindingFlags |= userNotVerified ? 64L : 32L;
            }
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= commentEmpty ? 4096L : 2048L;
            }
            if ((bindingFlags & 5L) != 0L) {
                bindingFlags |= shopBadgeHidden ? 65536L : 32768L;
            }
            userBadgeVisibility = userNotVerified ? 8 : 0;
            // hiddenVisibility is 8 (GONE), so the shop badge is visible only for a present,
            // verified shop.
            shopBadgeVisibility = !shopBadgeHidden ? 0 : hiddenVisibility;
            commentVisibility = commentEmpty ? 8 : 0;
        } else {
            price = null;
            currency = null;
            userBadgeVisibility = 0;
            commentsText = null;
            productName = null;
            shopBadgeVisibility = 0;
            likesText = null;
            productImage = null;
            commentVisibility = 0;
        }
        // Listeners are attached on the initial pass only; they remain valid after setInfo because
        // each handler reaches the presenter through onClick at click time.
        if ((bindingFlags & 4L) != 0L) {
            container.setOnClickListener(mDetailClickHandler);
            contentLayout.setOnClickListener(mCartClickHandler);
            favoriteButton.setOnClickListener(mFavoriteClickHandler);
            shareButton.setOnClickListener(mPriceClickHandler);
            deleteButton.setOnClickListener(mShareClickHandler);
            badgeLayout.setOnClickListener(mItemClickHandler);
        }
        // Pushes every derived value whenever the post or the initial pass is pending, so
        // replacing the post overwrites all of these views, including ones whose value did not
        // change.
        if ((bindingFlags & 5L) != 0L) {
            card.setVisibility(cardVisibility);
            shareButton.setImageDrawable(favoriteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mQuantityText, likesText);
            mSecondaryImage.setVisibility(shopVisibility);
            ImageBindings.loadCropped(mSecondaryImage, shopImage);
            mFavoriteIcon.setVisibility(userVisibility);
            ImageBindings.loadCropped(mFavoriteIcon, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mSecondaryLabel, shopName);
            mSecondaryLabel.setVisibility(shopVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mUnitText, userName);
            mUnitText.setVisibility(userVisibility);
            mFirstBadge.setVisibility(shopBadgeVisibility);
            mSecondBadge.setVisibility(userBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mDetailText, description);
            ImageBindings.loadCropped(productPreview, productImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleText, productName);
            // The price goes through ImageBindings.setPrice with the product currency, or with a
            // null price and EUR when there is no product; its fourth argument is null here.
            ImageBindings.setPrice(mPriceText, price, currency, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mStatusText, commentsText);
            footerLayout.setVisibility(commentVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, including bit 2 after setInfo, which
        // updates no view but is still cleared by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters below ever mark work for a
        // rebind.
        return false;
    }

    /**
     * Storing the presenter marks bit 2, which falls outside mask 5 and bit 4, so the rebind it
     * requests changes no view.
     */
    @Override
    public final void setInfo(ClickPresenter Info) {
        this.info = Info;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * Marks bit 1 so the next pass recomputes and pushes every post-derived value; passing null
     * renders the empty state.
     */
    @Override
    public final void setDetail(PostModel Detail) {
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void onClick(int clickHandlerId, View view) {
        ClickPresenter presenter;
        // All six handler ids take the same path: with both the presenter and the view non-null,
        // onItemClick receives the clicked view's id; otherwise, or for an unknown id, the click
        // is dropped, so the presenter tells views apart by view id.
        switch (clickHandlerId) {
            case 1:
                presenter = info;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 2:
                presenter = info;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 3:
                presenter = info;
                if (presenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 4:
                presenter = info;
                if (presenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 5:
                presenter = info;
                if (presenter != null && view != null) {
                    break;
                }
                return;
            case 6:
                presenter = info;
                if (presenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            default:
                return;
        }
        presenter.onItemClick(view.getId());
    }
}
