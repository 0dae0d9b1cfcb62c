/*
 * Binds one post to a screen with a video list: from a PostModel it fills the shop or user author
 * block, date, like and comment counts, the like icon, an attached product card with image, name
 * and price, the page indicator and the description visibility, and it routes seven clickable
 * views to a ClickPresenter. setVideos sets bit 0x1, setPresenter bit 0x2 and the constructor bit
 * 0x4 in dirtyFlags under the object's lock, and each then requests a rebind. executeBindings
 * takes and clears the flags, derives every value from the post with defaults for missing parts,
 * records each decision as a higher bit in flags and writes the views when bit 0x1 or 0x4 is set.
 * Listeners are attached only on the first pass, and onClick forwards each click as the clicked
 * view's id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import java.util.List;

import app.common.ImageBindings;
import callback.ClickHandler;
import app.model.ContentModel;
import app.model.PostModel;
import app.model.ShopModel;
import app.model.UserModel;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoPostBinding2 extends BaseVideoListBinding implements ClickHandler.Listener {
    /**
     * Layout ids of views with no binding expressions, mapped to slots 23 to 26 of the
     * bound-object array so mapBindings still collects them.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor replaces it with 0x4, which attaches the listeners
     * and, being inside the 0x5 mask, also writes every view on the first pass.
     */
    public long dirtyFlags = -1L;
    public final ImageView productImageView;
    public final TextView productNameView;
    public final TextView productPriceView;
    public final TextView likesView;
    public final TextView commentsView;
    public final ImageView shopAvatarView;
    public final ImageView userAvatarView;
    public final TextView shopNameView;
    public final TextView userNameView;
    public final ImageView shopVerifiedIcon;
    public final ImageView userVerifiedIcon;
    public final TextView dateView;
    public final ClickHandler commentsClickListener;
    public final ClickHandler shareClickListener;
    public final ClickHandler authorClickListener;
    public final ClickHandler likeClickListener;
    public final ClickHandler backClickListener;
    public final ClickHandler moreClickListener;
    public final ClickHandler productClickListener;
    public final View shareButton;
    public final CardView productCard;
    public final View commentsButton;
    public final ImageButton moreButton;
    public final RelativeLayout authorLayout;
    public final ProgressBar pageIndicator;
    public final ImageButton likeButton;
    public final LinearLayout productLayout;
    public final TextView descriptionLayout;
    /**
     * Set through setVideos and read once at the start of each executeBindings; a null post is
     * bound as an empty one.
     */
    public PostModel post;

    static {
        viewsWithIds.put(R.id.image, 23);
        viewsWithIds.put(R.id.author, 24);
        // This id comes from another package's R class rather than the app's own.
        viewsWithIds.put(com.vk.api.sdk.R.id.text, 25);
        viewsWithIds.put(R.id.toolbar, 26);
    }

    public VideoPostBinding2(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the views with bindings plus the four ids registered in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, viewsWithIds));
    }

    private VideoPostBinding2(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        // Some array entries are given to the base class and then also kept in this class's own
        // fields; index 11 is passed there as a LinearLayout but stored here as a plain View.
        super(bindingComponent, root, (LinearLayout) boundObjects[13], (CardView) boundObjects[12],
                (LinearLayout) boundObjects[11], (ImageButton) boundObjects[21],
                (VideoRecyclerView) boundObjects[1], (ProgressBar) boundObjects[17],
                (ImageButton) boundObjects[19], (ImageButton) boundObjects[10],
                (RelativeLayout) boundObjects[2], (TextView) boundObjects[25],
                (LinearLayout) boundObjects[18]);
        shareButton = (View) boundObjects[11];
        productCard = (CardView) boundObjects[12];
        commentsButton = (View) boundObjects[18];
        moreButton = (ImageButton) boundObjects[10];
        authorLayout = (RelativeLayout) boundObjects[2];
        pageIndicator = (ProgressBar) boundObjects[17];
        likeButton = (ImageButton) boundObjects[19];
        productLayout = (LinearLayout) boundObjects[13];
        descriptionLayout = (TextView) boundObjects[25];
        shareButton.setTag(null);
        productCard.setTag(null);
        commentsButton.setTag(null);
        moreButton.setTag(null);
        authorLayout.setTag(null);
        pageIndicator.setTag(null);
        likeButton.setTag(null);
        ((RelativeLayout) boundObjects[0]).setTag(null);
        this.productImageView = (ImageView) boundObjects[14];
        this.productImageView.setTag(null);
        this.productNameView = (TextView) boundObjects[15];
        this.productNameView.setTag(null);
        this.productPriceView = (TextView) boundObjects[16];
        this.productPriceView.setTag(null);
        this.likesView = (TextView) boundObjects[20];
        this.likesView.setTag(null);
        this.commentsView = (TextView) boundObjects[22];
        this.commentsView.setTag(null);
        this.shopAvatarView = (ImageView) boundObjects[3];
        this.shopAvatarView.setTag(null);
        this.userAvatarView = (ImageView) boundObjects[4];
        this.userAvatarView.setTag(null);
        this.shopNameView = (TextView) boundObjects[5];
        this.shopNameView.setTag(null);
        this.userNameView = (TextView) boundObjects[6];
        this.userNameView.setTag(null);
        this.shopVerifiedIcon = (ImageView) boundObjects[7];
        this.shopVerifiedIcon.setTag(null);
        this.userVerifiedIcon = (ImageView) boundObjects[8];
        this.userVerifiedIcon.setTag(null);
        this.dateView = (TextView) boundObjects[9];
        this.dateView.setTag(null);
        productLayout.setTag(null);
        backButton.setTag(null);
        descriptionLayout.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        // Each handler gets its own id from 1 to 7; onClick accepts exactly these ids.
        this.commentsClickListener = new ClickHandler(this, 4);
        this.shareClickListener = new ClickHandler(this, 5);
        this.authorClickListener = new ClickHandler(this, 1);
        this.likeClickListener = new ClickHandler(this, 6);
        this.backClickListener = new ClickHandler(this, 2);
        this.moreClickListener = new ClickHandler(this, 7);
        this.productClickListener = new ClickHandler(this, 3);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // 더티 플래그 읽고 초기화
        synchronized (this) {
            // A setter that runs during the bind sets its bit after this copy, so the bit stays in
            // dirtyFlags and triggers the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PostModel postData = this.post;
        int gone = 8;
        // Bit 0x1 (new post) or 0x4 (first bind) means every post-derived value must be
        // recomputed; otherwise all of them stay at neutral defaults and no view is written.
        long postFlags = flags & 5L;
        int indicatorVisibility;
        String userName;
        UserModel user;
        String shopLogo;
        int userMissing;
        int productPresent;
        String date;
        int likes;
        Drawable likeDrawable;
        ShopModel shop;
        ProductModel product;
        int shopMissing;
        int productCardVisibility;
        int textMissing;
        int shopVisibility;
        String userAvatar;
        int noLikes;
        int noComments;
        String shopName;
        int comments;
        String text;
        int userVisibility;
        if (postFlags != 0L) {
            boolean attached;
            boolean liked;
            List<ContentModel> contents;
            // A null post behaves like an empty one: zero counts, not liked, no attached product,
            // and no text, shop, user or contents.
            if (postData != null) {
                likes = postData.likes;
                attached = postData.hasAttachedProduct();
                product = postData.attachedProduct;
                comments = postData.comments;
                date = postData.localDate;
                liked = postData.isLiked;
                text = postData.text;
                shop = postData.shop;
                user = postData.user;
                contents = postData.contents;
            } else {
                contents = null;
                user = null;
                likes = 0;
                attached = false;
                date = null;
                liked = false;
                comments = 0;
                product = null;
                text = null;
                shop = null;
            }
            if (postFlags != 0L) {
                flags |= attached ? 68719476736L : 34359738368L;
            }
            if ((flags & 5L) != 0L) {
                flags |= liked ? 67108864L : 33554432L;
            }
            // Counts become 0/1 markers so a zero count can later be shown as an empty string
            // instead of "0".
            if (likes == 0) {
                noLikes = 1;
            } else {
                noLikes = 0;
            }
            // The card is shown (0) or hidden as GONE (8) by hasAttachedProduct(); the card's
            // image, name and price are chosen from attachedProduct separately below.
            productCardVisibility = attached ? 0 : 8;
            if (product != null) {
                productPresent = 1;
            } else {
                productPresent = 0;
            }
            if (comments == 0) {
                noComments = 1;
            } else {
                noComments = 0;
            }
            // A liked post shows the red filled heart, any other post the white outline.
            likeDrawable = liked ? AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.ic_favorite_red_24dp)
                    : AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.ic_favorite_border_white_24dp);
            if (text == null) {
                textMissing = 1;
            } else {
                textMissing = 0;
            }
            if (shop == null) {
                shopMissing = 1;
            } else {
                shopMissing = 0;
            }
            if (user == null) {
                userMissing = 1;
            } else {
                userMissing = 0;
            }
            // Each pair of bits records one yes/no outcome; several are tested further down to
            // decide whether a value is read from the model at all, for example 0x800000 only when
            // there are likes and 0x200 only when there are comments.
            if ((flags & 5L) != 0L) {
                if (noLikes != 0) {
                    flags |= 0x1000000L;
                } else {
                    flags |= 0x800000L;
                }
            }
            if ((flags & 5L) != 0L) {
                // With a product, bits 0x10, 0x400000, 0x10000000 and 0x100000000 later allow its
                // name, price, currency and preview to be read; without one the opposite bits are
                // set and those values get fallbacks.
                if (productPresent != 0) {
                    flags = flags | 0x10L | 0x400000L | 0x10000000L | 0x100000000L;
                } else {
                    flags = flags | 8L | 0x200000L | 0x8000000L | 0x80000000L;
                }
            }
            if ((flags & 5L) != 0L) {
                if (noComments != 0) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
            if ((flags & 5L) != 0L) {
                if (textMissing != 0) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }
            if ((flags & 5L) != 0L) {
                long shopFlags;
                long shopBadgeFlags;
                // A missing shop sets 0x100000; a present shop sets 0x80000, which later allows
                // its verification flag to be read.
                if (shopMissing != 0) {
                    shopFlags = flags | 0x100000L;
                    shopBadgeFlags = 17179869184L;
                } else {
                    shopFlags = flags | 0x80000L;
                    shopBadgeFlags = 8589934592L;
                }
                flags = shopFlags | shopBadgeFlags;
            }
            if ((flags & 5L) != 0L) {
                long userFlags;
                long userBadgeFlags;
                if (userMissing != 0) {
                    userFlags = flags | 0x100L;
                    userBadgeFlags = 1073741824L;
                } else {
                    userFlags = flags | 0x80L;
                    userBadgeFlags = 536870912L;
                }
                flags = userFlags | userBadgeFlags;
            }
            if (shop != null) {
                shopName = shop.name;
                shopLogo = shop.logo;
            } else {
                shopName = null;
                shopLogo = null;
            }
            if (user != null) {
                userAvatar = user.avatar;
                userName = user.userName;
            } else {
                userAvatar = null;
                userName = null;
            }
            // A null contents list counts as zero items.
            int contentCount = contents != null ? contents.size() : 0;
            shopVisibility = shopMissing != 0 ? 8 : 0;
            userVisibility = userMissing != 0 ? 8 : 0;
            int singleContent;
            if (contentCount == 1) {
                singleContent = 1;
            } else {
                singleContent = 0;
            }
            if ((flags & 5L) != 0L) {
                flags |= singleContent != 0 ? 16384L : 8192L;
            }
            // The indicator is hidden only for exactly one content item; 0 items, as with a null
            // list, or 3 items leave it visible.
            indicatorVisibility = singleContent != 0 ? 8 : 0;
        } else {
            indicatorVisibility = 0;
            user = null;
            noLikes = 0;
            shop = null;
            shopVisibility = 0;
            likeDrawable = null;
            textMissing = 0;
            likes = 0;
            productCardVisibility = 0;
            text = null;
            shopMissing = 0;
            comments = 0;
            product = null;
            date = null;
            shopName = null;
            productPresent = 0;
            noComments = 0;
            userMissing = 0;
            userAvatar = null;
            shopLogo = null;
            userName = null;
            userVisibility = 0;
        }
        boolean shopNotVerified;
        // Verification is read only when the shop is present; a null shop gives false here, but
        // its badge still ends up hidden because hideShopBadge keeps its initial true.
        if ((flags & 0x80000L) != 0L) {
            shopNotVerified = !(shop != null ? shop.isVerified : false);
        } else {
            shopNotVerified = false;
        }
        String currencyCode;
        // Each product field below is read only when its bit marks a product as present and the
        // product reference is non-null.
        if ((flags & 0x10000000L) != 0L && product != null) {
            currencyCode = product.currencyCode;
        } else {
            currencyCode = null;
        }
        // Example: comments = 5 with bit 0x200 set gives "5"; comments = 0 leaves null here and
        // becomes "" below, so the view shows nothing rather than "0".
        String commentsText = (flags & 0x200L) != 0L ? String.valueOf(comments) : null;
        String likesText = (flags & 0x800000L) != 0L ? String.valueOf(likes) : null;
        boolean textEmpty;
        // Only a non-null text is compared with the empty string; a null text is covered by
        // textMissing below, so both null and "" hide the description.
        if ((flags & 0x8000L) != 0L && text != null) {
            textEmpty = text.equals("");
        } else {
            textEmpty = false;
        }
        String productName = (flags & 0x10L) != 0L && product != null ? product.name : null;
        // hideShopBadge starts true in both branches and is replaced with shopNotVerified only
        // when a shop exists; hideUserBadge is the negation of isVerified for a present user and
        // is forced to true below for a missing one.
        boolean hideShopBadge;
        boolean hideUserBadge;
        if ((flags & 0x80L) != 0L) {
            boolean userVerified = user != null ? user.isVerified : false;
            hideShopBadge = true;
            hideUserBadge = !userVerified;
        } else {
            hideShopBadge = true;
            hideUserBadge = false;
        }
        Double price;
        if ((flags & 0x400000L) != 0L && product != null) {
            price = product.price;
        } else {
            price = null;
        }
        String productImage = (flags & 0x100000000L) != 0L && product != null ? product.preview : null;
        long bindFlags = flags & 5L;
        int shopBadgeVisibility;
        int descriptionVisibility;
        int userBadgeVisibility;
        // Fallbacks for missing parts are applied only when views will be written; otherwise every
        // output is null or 0 and the view block below is skipped.
        if (bindFlags != 0L) {
            if (productPresent == 0) {
                productName = "";
            }
            if (userMissing != 0) {
                hideUserBadge = true;
            }
            if (noComments != 0) {
                commentsText = "";
            }
            if (textMissing != 0) {
                textEmpty = true;
            }
            if (shopMissing == 0) {
                hideShopBadge = shopNotVerified;
            }
            if (productPresent == 0) {
                price = null;
            }
            if (noLikes != 0) {
                likesText = "";
            }
            // Without a product, the price is null and the currency code is "EUR", and both are
            // passed to ImageBindings.setPrice.
            if (productPresent == 0) {
                currencyCode = "EUR";
            }
            if (productPresent == 0) {
                productImage = "";
            }
            if (bindFlags != 0L) {
                flags |= hideUserBadge ? 64L : 32L;
            }
            if ((flags & 5L) != 0L) {
                flags |= textEmpty ? 4096L : 2048L;
            }
            if ((flags & 5L) != 0L) {
                flags |= hideShopBadge ? 262144L : 131072L;
            }
            userBadgeVisibility = hideUserBadge ? 8 : 0;
            descriptionVisibility = textEmpty ? 8 : 0;
            // 8 is GONE and 0 VISIBLE: a present, verified shop gives hideShopBadge false and
            // visibility 0, while a missing shop keeps it true and gives 8.
            shopBadgeVisibility = !hideShopBadge ? 0 : gone;
        } else {
            price = null;
            currencyCode = null;
            shopBadgeVisibility = 0;
            userBadgeVisibility = 0;
            likesText = null;
            productName = null;
            descriptionVisibility = 0;
            commentsText = null;
            productImage = null;
        }
        // Listeners are attached only on the first pass; they read presenter at click time, so
        // setPresenter's bit 0x2, which no check here tests, needs no view update.
        if ((flags & 4L) != 0L) {
            shareButton.setOnClickListener(shareClickListener);
            commentsButton.setOnClickListener(commentsClickListener);
            moreButton.setOnClickListener(moreClickListener);
            authorLayout.setOnClickListener(authorClickListener);
            likeButton.setOnClickListener(likeClickListener);
            productLayout.setOnClickListener(productClickListener);
            backButton.setOnClickListener(backClickListener);
        }
        // The shop avatar and name share one visibility, and so do the user avatar and name, so
        // each author block disappears as a whole when its model is null.
        if ((flags & 5L) != 0L) {
            productCard.setVisibility(productCardVisibility);
            pageIndicator.setVisibility(indicatorVisibility);
            likeButton.setImageDrawable(likeDrawable);
            ImageBindings.loadCropped(productImageView, productImage);
            TextViewBindingAdapter.setText(productNameView, productName);
            ImageBindings.setPrice(productPriceView, price, currencyCode, null);
            TextViewBindingAdapter.setText(likesView, likesText);
            TextViewBindingAdapter.setText(commentsView, commentsText);
            shopAvatarView.setVisibility(shopVisibility);
            ImageBindings.loadCropped(shopAvatarView, shopLogo);
            userAvatarView.setVisibility(userVisibility);
            ImageBindings.loadCropped(userAvatarView, userAvatar);
            TextViewBindingAdapter.setText(shopNameView, shopName);
            shopNameView.setVisibility(shopVisibility);
            TextViewBindingAdapter.setText(userNameView, userName);
            userNameView.setVisibility(userVisibility);
            shopVerifiedIcon.setVisibility(shopBadgeVisibility);
            userVerifiedIcon.setVisibility(userBadgeVisibility);
            TextViewBindingAdapter.setText(dateView, date);
            descriptionLayout.setVisibility(descriptionVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing marks the binding dirty through this
        // path.
        return false;
    }

    @Override
    public final void setPresenter(ClickPresenter clickPresenter) {
        // Sets only bit 0x2; the stored presenter is read directly by onClick when a click
        // arrives.
        this.presenter = clickPresenter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setVideos(PostModel data) {
        // The post is stored before bit 0x1 is set, so the rebind requested next sees it; every
        // post-driven view is rewritten, including ones whose values did not change.
        this.post = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter clickPresenter;
        // Ids 1 through 7 each check for a presenter and a view and then reach the single forward
        // call after the switch; any other id, or a null presenter or view, returns without
        // effect.
        switch (sourceId) {
            case 1:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 2:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    break;
                }
                return;
            case 3:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 4:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    break;
                }
                return;
            case 5:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    break;
                }
                return;
            case 6:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            case 7:
                clickPresenter = presenter;
                if (clickPresenter != null && view != null) {
                    view.getId();
                    break;
                }
                return;
            default:
                return;
        }
        // The presenter gets the clicked view's id, so it identifies the control by its view id
        // rather than by the handler number.
        clickPresenter.onItemClick(view.getId());
    }
}
