/*
 * Binds a cart to a header row. The row shows the shop's logo, name and verified mark, the cart's
 * createdAt text, the total price in the cart's currency, and a label counting the products beyond
 * the first three. Setting the cart sets bit 1 and setting the click presenter sets bit 2, and
 * each is followed by a rebind request; bit 4 marks the first full bind. executeBindings reads and
 * clears the bits under the lock, and it redraws views only for the cart bit or the first-bind
 * bit, because the presenter is read only at click time. No observables are registered, so a
 * change inside an already bound cart appears only after setComment is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageBindings;
import app.model.CartModel;
import app.model.CartProductModel;
import app.model.ShopModel;
import callback.ClickHandler;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.R;

import java.math.BigDecimal;
import java.util.List;

public final class ProductHeaderBinding extends CommentBinding implements ClickHandler.Listener {
   /**
    * Header and product list ids map to slots 9 and 10 of the eleven-slot bindings array.
    */
   public static final SparseIntArray sViewIdMap;
   public long dirtyFlags = -1L;
   public final ImageView imageView;
   public final TextView nameText;
   public final TextView moreProductsText;
   public final TextView priceText;
   public final ClickHandler moreClickListener;
   public final ClickHandler headerClickListener;
   public final ClickHandler rootClickListener;
   public final ImageButton rootView;
   public final TextView headerView;
   public final TextView titleText;
   public final ImageView moreContainer;
   public CartModel comment;
   public ClickPresenter listener;

   static {
      SparseIntArray map;
      (map = new SparseIntArray()).put(R.id.header, 9);
      map.put(R.id.product_list, 10);
      sViewIdMap = map;
   }

   public ProductHeaderBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 11, sViewIdMap));
   }

   // The layout's views are mapped once and handed over here.
   private ProductHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
      // The base class receives the image button, two text views, the product list and an image
      // view. The next lines give those same objects second names, and the rest of this class uses
      // those names.
      super(component, root, (ImageButton)bindings[5], (TextView)bindings[8], (RecyclerView)bindings[10], (TextView)bindings[2], (ImageView)bindings[3]);
      this.rootView = this.button;
      this.headerView = this.title;
      this.titleText = this.subtitle;
      this.moreContainer = this.image;
      this.rootView.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.imageView = (ImageView)bindings[1];
      this.imageView.setTag((Object)null);
      this.nameText = (TextView)bindings[4];
      this.nameText.setTag((Object)null);
      this.moreProductsText = (TextView)bindings[6];
      this.moreProductsText.setTag((Object)null);
      this.priceText = (TextView)bindings[7];
      this.priceText.setTag((Object)null);
      this.headerView.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.moreContainer.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Source ids 1 to 3 identify the pressed view, but all three lead to the same presenter
      // call.
      this.moreClickListener = new ClickHandler(this, 2);
      this.headerClickListener = new ClickHandler(this, 3);
      this.rootClickListener = new ClickHandler(this, 1);
      synchronized(this) {
         // Bit 4 alone makes the first pass bind every view and attach the three click listeners.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         // Reading and clearing the bits under one lock keeps a change flagged during this pass
         // for the next pass.
         this.dirtyFlags = 0L;
      }

      CartModel cart = this.comment;
      int verifiedVisibility = 0;
      String currency;
      String cartName;
      BigDecimal price;
      String imageUrl;
      String moreProductsLabel;
      String title;
      int moreVisibility;
      // Mask 5 is the cart bit or the first bind. With a null cart every value stays null, so
      // texts are cleared and the price helper receives null.
      if ((flags & 5L) != 0L) {
         List<CartProductModel> products;
         ShopModel shop;
         if (cart != null) {
            products = cart.products;
            currency = cart.currencyCode;
            cartName = cart.createdAt;
            price = cart.getTotalPrice();
            shop = cart.shop;
         } else {
            shop = null;
            products = null;
            currency = null;
            cartName = null;
            price = null;
         }

         int remaining;
         if (products != null) {
            // A null product list counts as zero products.
            remaining = products.size();
         } else {
            remaining = 0;
         }

         boolean verified;
         if (shop != null) {
            title = shop.name;
            imageUrl = shop.logo;
            verified = shop.isVerified;
         } else {
            // A null shop counts as not verified and gives no title or logo URL.
            verified = false;
            title = null;
            imageUrl = null;
         }

         // the first three products are listed, the rest is counted
         remaining -= 3;
         boolean notVerified = !verified;
         if ((flags & 5L) != 0L) {
            if (notVerified) {
               flags |= 64L;
            } else {
               flags |= 32L;
            }
         }

         // Example: five products give remaining 2, so the label shows 2 and stays visible. Three
         // products give 0 and a null list gives -3; in both cases the label is set to View.GONE.
         boolean noMore = remaining <= 0;
         // The label is formatted even when it will be hidden, so the string resource can receive
         // a zero or negative count.
         moreProductsLabel = this.moreProductsText.getResources().getString(R.string.more_products, Integer.valueOf(remaining));
         // The verified mark is GONE (8) unless the shop's isVerified is true.
         verifiedVisibility = notVerified ? 8 : 0;
         if ((flags & 5L) != 0L) {
            if (noMore) {
               flags |= 16L;
            } else {
               flags |= 8L;
            }
         }

         moreVisibility = noMore ? 8 : 0;
      } else {
         title = null;
         moreProductsLabel = null;
         currency = null;
         moreVisibility = 0;
         imageUrl = null;
         cartName = null;
         price = null;
      }

      // Listeners are attached only on the first bind. The handlers read this.listener when
      // clicked, so replacing the presenter needs no view update.
      if ((4L & flags) != 0L) {
         this.rootView.setOnClickListener(this.rootClickListener);
         this.moreProductsText.setOnClickListener(this.moreClickListener);
         this.headerView.setOnClickListener(this.headerClickListener);
      }

      if ((flags & 5L) != 0L) {
         // The logo URL and the price, currency pair go to the ImageBindings helpers; both may be
         // null when no cart or shop is bound.
         ImageBindings.loadCropped(this.imageView, imageUrl);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cartName);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreProductsText, moreProductsLabel);
         this.moreProductsText.setVisibility(moreVisibility);
         ImageBindings.setPrice(this.priceText, price, currency, null);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         this.moreContainer.setVisibility(verifiedVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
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
   public final void setComment(CartModel cart) {
      // The cart is stored before bit 1 is set, so the pending rebind reads the new value.
      this.comment = cart;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   @Override
   public final void setListener(ClickPresenter listener) {
      // Bit 2 is set and a rebind requested, but executeBindings has no branch for bit 2 alone.
      this.listener = listener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(42);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Source ids 1, 2 and 3 all forward the clicked view's id to the presenter's onItemClick.
      // Any other id, a null presenter or a null view does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               ClickPresenter listener = this.listener;
               if (listener != null && view != null) {
                  view.getId();
                  listener.onItemClick(view.getId());
               }
            }
         } else {
            ClickPresenter listener = this.listener;
            if (listener != null && view != null) {
               view.getId();
               listener.onItemClick(view.getId());
            }
         }
      } else {
         ClickPresenter listener = this.listener;
         if (listener != null && view != null) {
            listener.onItemClick(view.getId());
         }
      }

   }
}
