/*
 * Binds one post card from a PostModel given to setGallery. It shows the shop logo and name or the
 * user avatar and name, their verified badges, the like count and heart drawable, the date, and a
 * caption toggle whose text depends on whether the post text is translated. Four ClickHandlers,
 * attached on the first pass, pass clicks on container, prevButton, nextButton and captionView to
 * the ClickPresenter from setListener as the view's id. executeBindings first derives each value,
 * recording the branch each condition took as extra bits on its local copy of the flags. It then
 * reads some of those bits back to pick the final texts and visibilities.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.PostModel;
import app.model.ShopModel;
import app.model.UserModel;
import app.presenter.ClickPresenter;

public final class ProductItemBinding5 extends ToolbarBinding2 implements ClickHandler.Listener {

    /**
     * Gives slots 14 and 15 to the image and author views, which have ids but no binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending bits under synchronized(this): 0x2 for gallery, 0x4 for listener, and 0x8 for the
     * first pass. The constructor sets 0x8 in place of the -1 start value.
     */
    public long mDirtyFlags = -1L;
    public final TextView priceText;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final TextView textView3;
    public final ClickHandler clickListener1;
    public final ClickHandler clickListener2;
    public final ClickHandler clickListener3;
    public final ClickHandler clickListener4;

    static {
        sViewsWithIds.put(R.id.image, 14);
        sViewsWithIds.put(R.id.author, 15);
    }

    public ProductItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sViewsWithIds));
    }

    private ProductItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 1, 12, 9, 10 and 11 in its constructor's order; the fields it
        // sets are cleared of their tags below.
        super(bindingComponent, root, (LinearLayout) bindings[1], (ImageButton) bindings[12], (ImageButton) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11]);
        // mapped by id but not bound here
        LinearLayout author = (LinearLayout) bindings[15];
        CardView image = (CardView) bindings[14];
        this.container.setTag(null);
        this.prevButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.priceText = (TextView) bindings[13];
        this.priceText.setTag(null);
        this.imageView1 = (ImageView) bindings[2];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.textView1 = (TextView) bindings[4];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[5];
        this.textView2.setTag(null);
        this.imageView3 = (ImageView) bindings[6];
        this.imageView3.setTag(null);
        this.imageView4 = (ImageView) bindings[7];
        this.imageView4.setTag(null);
        this.textView3 = (TextView) bindings[8];
        this.textView3.setTag(null);
        this.nextButton.setTag(null);
        this.counterView.setTag(null);
        this.captionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 4, 3, 1 and 2 go to the handlers later attached to prevButton, captionView,
        // container and nextButton, in that order. onClick treats all four alike.
        this.clickListener1 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 3);
        this.clickListener3 = new ClickHandler(this, 1);
        this.clickListener4 = new ClickHandler(this, 2);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setListener(ClickPresenter listener) {
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is not tested in executeBindings. onClick reads clickListener at click time, so
        // a new presenter applies from the next click.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setGallery(PostModel gallery) {
        this.gallery = gallery;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void setShop(ShopModel shop) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PostModel gallery = this.gallery;
        boolean shopBadgeHidden = true;
        int galleryLikes;
        String galleryText;
        ShopModel galleryShop;
        boolean galleryLikesZero;
        Drawable likeDrawable;
        boolean galleryTextNull;
        boolean galleryShopNull;
        String galleryShopName;
        String galleryShopLogo;
        String galleryUserAvatar;
        String galleryUserUserName;
        int userBadgeVisibility;
        String seeText;
        String galleryLocalDate;
        int shopVisibility;
        int userVisibility;

        // 0xa covers a new gallery (0x2) and the first pass (0x8). With neither, every derived
        // value takes the defaults of the else branch and no view is written.
        if ((dirtyFlags & 0xaL) != 0L) {
            boolean galleryIsTextTranslated;
            boolean galleryIsLiked;
            UserModel galleryUser;
            // A null gallery reads as zero likes, not liked, not translated, and no text, shop or
            // user. Both author groups and the caption are then hidden, and the likes text is
            // empty.
            if (gallery != null) {
                // read gallery.likes
                galleryLikes = gallery.likes;
                // read gallery.isTextTranslated
                galleryIsTextTranslated = gallery.isTextTranslated;
                // read gallery.localDate
                galleryLocalDate = gallery.localDate;
                // read gallery.isLiked
                galleryIsLiked = gallery.isLiked;
                // read gallery.text
                galleryText = gallery.text;
                // read gallery.shop
                galleryShop = gallery.shop;
                // read gallery.user
                galleryUser = gallery.user;
            } else {
                galleryUser = null;
                galleryLikes = 0;
                galleryIsTextTranslated = false;
                galleryLocalDate = null;
                galleryText = null;
                galleryShop = null;
                galleryIsLiked = false;
            }
            if (galleryIsTextTranslated) {
                // Bits from 0x10 upward are set only on the local dirtyFlags and are never stored
                // back. Of these, 0x100 (text present), 0x1000 (shop present) and 0x10000 (likes
                // nonzero) are read again later in this method.
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            if (galleryIsLiked) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // read gallery.likes == 0
            galleryLikesZero = galleryLikes == 0;

            // read gallery.isTextTranslated ? see_original : see_translation
            seeText = this.captionView.getResources().getString(
                    galleryIsTextTranslated ? R.string.see_original : R.string.see_translation);

            // read gallery.isLiked ? ic_favorite_red_24dp : ic_favorite_border_gray_24dp
            likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.prevButton.getContext(),
                    galleryIsLiked ? R.drawable.ic_favorite_red_24dp : R.drawable.ic_favorite_border_gray_24dp);

            galleryTextNull = galleryText == null;
            galleryShopNull = galleryShop == null;
            boolean galleryUserNull = galleryUser == null;

            if (galleryLikesZero) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            if (galleryTextNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (galleryShopNull) {
                // The 0x1000 bit set here is what later allows shop.isVerified to be read; without
                // it shopNotVerified stays false.
                dirtyFlags |= 0x2000L | 0x800000L;
            } else {
                dirtyFlags |= 0x1000L | 0x400000L;
            }
            if (galleryUserNull) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }

            // Without a shop the name and logo stay null, and shopVisibility hides the views that
            // would show them.
            if (galleryShop != null) {
                // read gallery.shop.name
                galleryShopName = galleryShop.name;
                // read gallery.shop.logo
                galleryShopLogo = galleryShop.logo;
            } else {
                galleryShopName = null;
                galleryShopLogo = null;
            }

            boolean galleryUserIsVerified;
            if (galleryUser != null) {
                // read gallery.user.avatar
                galleryUserAvatar = galleryUser.avatar;
                // read gallery.user.userName
                galleryUserUserName = galleryUser.userName;
                // read gallery.user.isVerified
                galleryUserIsVerified = galleryUser.isVerified;
            } else {
                galleryUserIsVerified = false;
                galleryUserAvatar = null;
                galleryUserUserName = null;
            }

            // A missing shop or user hides the matching image and name views. Both groups can show
            // at once when the post has both a shop and a user.
            shopVisibility = galleryShopNull ? View.GONE : View.VISIBLE;
            userVisibility = galleryUserNull ? View.GONE : View.VISIBLE;

            // read gallery.user == null || !gallery.user.isVerified
            boolean userBadgeHidden = galleryUserNull | !galleryUserIsVerified;
            // Example: a user with isVerified false gives true and hides imageView4. No user also
            // gives true, since isVerified was left false.
            if (userBadgeHidden) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            userBadgeVisibility = userBadgeHidden ? View.GONE : View.VISIBLE;
        } else {
            userBadgeVisibility = 0;
            galleryShopName = null;
            galleryShopLogo = null;
            galleryUserAvatar = null;
            galleryUserUserName = null;
            galleryLikes = 0;
            shopVisibility = 0;
            userVisibility = 0;
            galleryText = null;
            galleryShop = null;
            likeDrawable = null;
            galleryTextNull = false;
            galleryShopNull = false;
            galleryLikesZero = false;
            seeText = null;
            galleryLocalDate = null;
        }

        // read !gallery.shop.isVerified, only when the shop is set
        boolean shopNotVerified = (dirtyFlags & 0x1000L) != 0L
                ? !(galleryShop != null ? galleryShop.isVerified : false) : false;

        String likesText;
        // The likes text is built only for a nonzero count, and a zero count is replaced by an
        // empty string below. Example: 12 likes give "12", and 0 likes give "".
        if ((dirtyFlags & 0x10000L) != 0L) {
            likesText = String.valueOf(galleryLikes);
        } else {
            likesText = null;
        }

        boolean galleryTextEmpty;
        // When text is present it counts as empty only if it equals the empty string. The null
        // case is forced to true below, so both null and empty text hide the caption.
        if ((dirtyFlags & 0x100L) != 0L && galleryText != null) {
            galleryTextEmpty = galleryText.equals("");
        } else {
            galleryTextEmpty = false;
        }

        int captionVisibility;
        int shopBadgeVisibility;
        if ((dirtyFlags & 0xaL) != 0L) {
            if (galleryTextNull) {
                galleryTextEmpty = true;
            }
            // shopBadgeHidden starts true and is replaced only when a shop exists, so the badge
            // shows only for a shop whose isVerified is true. Example: a verified shop gives
            // shopNotVerified false, so imageView3 is visible.
            if (!galleryShopNull) {
                shopBadgeHidden = shopNotVerified;
            }
            // read gallery.likes == 0 ? "" : String.valueOf(gallery.likes)
            if (galleryLikesZero) {
                likesText = "";
            }
            if (galleryTextEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (shopBadgeHidden) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // captionVisibility drives both counterView and captionView, so the two show and hide
            // together.
            captionVisibility = galleryTextEmpty ? View.GONE : View.VISIBLE;
            shopBadgeVisibility = shopBadgeHidden ? View.GONE : View.VISIBLE;
        } else {
            likesText = null;
            shopBadgeVisibility = 0;
            captionVisibility = 0;
        }

        // Click listeners are attached only on the first pass.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.container.setOnClickListener(this.clickListener3);
            this.prevButton.setOnClickListener(this.clickListener1);
            this.nextButton.setOnClickListener(this.clickListener4);
            this.captionView.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // likeDrawable was resolved with prevButton's context, the same view that shows it. It
            // is the red heart when isLiked is true and the gray outline otherwise.
            this.prevButton.setImageDrawable(likeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, likesText);
            this.imageView1.setVisibility(shopVisibility);
            // loadCropped is called even when the view is hidden, and then it receives a null
            // string.
            ImageBindings.loadCropped(this.imageView1, galleryShopLogo);
            this.imageView2.setVisibility(userVisibility);
            ImageBindings.loadCropped(this.imageView2, galleryUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, galleryShopName);
            this.textView1.setVisibility(shopVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, galleryUserUserName);
            this.textView2.setVisibility(userVisibility);
            this.imageView3.setVisibility(shopBadgeVisibility);
            this.imageView4.setVisibility(userBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, galleryLocalDate);
            this.counterView.setVisibility(captionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, seeText);
            this.captionView.setVisibility(captionVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ClickPresenter listener = this.clickListener;

        // All four cases pass on the clicked view's id, so the presenter tells the views apart by
        // view id. A null listener or a null view drops the click.
        switch (sourceId) {
            case 1: {
                if (listener != null && callbackArg_0 != null) {
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                if (listener != null && callbackArg_0 != null) {
                    callbackArg_0.getId();
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 3: {
                if (listener != null && callbackArg_0 != null) {
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
            case 4: {
                if (listener != null && callbackArg_0 != null) {
                    // listener.onItemClick(view.getId())
                    listener.onClick(callbackArg_0.getId());
                }
                break;
            }
        }
    }
}
