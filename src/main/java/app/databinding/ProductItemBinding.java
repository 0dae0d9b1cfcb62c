/*
 * Binds a shop item and a shop view model to a row. The item's fields fill texts, a rating bar and
 * two counts, and the model's observable load state chooses which of three layouts is visible. Bit
 * 1 marks a change in the load-state field, bit 2 a new item, bit 4 a new model and bit 8 the
 * first full bind. executeBindings reads and clears those bits under the lock, recomputes only the
 * groups whose bits are set, and applies them. A click on the retry view with the try_again id
 * asks the model to load the shop again.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.model.ShopModel;
import app.model.bookmark.LoadState;
import app.model.tab.ShopViewModel;
import callback.ClickHandler;

import com.welsatec.marketplace.R;

public final class ProductItemBinding extends TextItemBinding implements ClickHandler.Listener {
   public long dirtyFlags = -1L;
   public final TextView badgeText;
   public final TextView nameText;
   public final LinearLayout detailsLayout;
   public final LinearLayout priceLayout;
   public final LinearLayout ratingLayout;
   public final TextView brandText;
   public final TextView oldPriceText;
   public final TextView discountText;
   public final TextView stockText;
   public final TextView sellerText;
   public final RatingBar ratingBar;
   public final TextView reviewCountText;
   public final TextView soldCountText;
   public final ClickHandler retryClickListener;

   public ProductItemBinding(DataBindingComponent component, View root) {
      // mapBindings gets no id map, so all 15 slots are filled from the binding tags in the layout
      // itself.
      this(component, root, ViewDataBinding.mapBindings(component, root, 15, null));
   }

   // The layout's views are mapped once and handed over here.
   private ProductItemBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slot 13 goes to the base class, which exposes it as retryView; slot 0 is the root layout.
      super(component, root, (TextView)bindings[13]);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.badgeText = (TextView)bindings[1];
      this.badgeText.setTag((Object)null);
      this.nameText = (TextView)bindings[10];
      this.nameText.setTag((Object)null);
      this.detailsLayout = (LinearLayout)bindings[11];
      this.detailsLayout.setTag((Object)null);
      this.priceLayout = (LinearLayout)bindings[12];
      this.priceLayout.setTag((Object)null);
      this.ratingLayout = (LinearLayout)bindings[14];
      this.ratingLayout.setTag((Object)null);
      this.brandText = (TextView)bindings[2];
      this.brandText.setTag((Object)null);
      this.oldPriceText = (TextView)bindings[3];
      this.oldPriceText.setTag((Object)null);
      this.discountText = (TextView)bindings[4];
      this.discountText.setTag((Object)null);
      this.stockText = (TextView)bindings[5];
      this.stockText.setTag((Object)null);
      this.sellerText = (TextView)bindings[6];
      this.sellerText.setTag((Object)null);
      this.ratingBar = (RatingBar)bindings[7];
      this.ratingBar.setTag((Object)null);
      this.reviewCountText = (TextView)bindings[8];
      this.reviewCountText.setTag((Object)null);
      this.soldCountText = (TextView)bindings[9];
      this.soldCountText.setTag((Object)null);
      this.retryView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // There is only one handler, with source id 1; onClick does not look at the source id.
      this.retryClickListener = new ClickHandler(this, 1);
      synchronized(this) {
         // Bit 8 alone makes the first pass bind both groups and attach the retry listener.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         // Reading and clearing the bits in one locked step keeps changes flagged during this pass
         // for the next pass.
         this.dirtyFlags = 0L;
      }

      ShopModel item = this.item;
      ShopViewModel author = this.author;
      int loadingVisibility = 0;
      String seller;
      String brand;
      String discount;
      float rating;
      String name;
      String soldCountLabel;
      String reviewCountLabel;
      int infoVisibility;
      // Mask 10 is the item bit or the first bind. A null item gives null texts, zero counts and a
      // rating of 0.0.
      if ((flags & 10L) != 0L) {
         int soldCount;
         int reviewCount;
         if (item != null) {
            seller = item.delivery;
            brand = item.returnAndExchange;
            discount = item.payment;
            rating = item.stars;
            soldCount = item.deals;
            name = item.name;
            reviewCount = item.reviews;
         } else {
            reviewCount = 0;
            name = null;
            seller = null;
            brand = null;
            discount = null;
            rating = 0.0F;
            soldCount = 0;
         }

         // A null brand hides the badge, brand, old price, discount, stock and seller views
         // together; any non-null brand shows all six.
         boolean noBrand = brand == null;
         // The sold count is shown as a plain number, so 42 becomes "42". The review count is
         // formatted through the text_in_brackets string resource.
         soldCountLabel = String.valueOf(soldCount);
         reviewCountLabel = this.reviewCountText.getResources().getString(R.string.text_in_brackets, Integer.valueOf(reviewCount));
         if ((flags & 10L) != 0L) {
            if (noBrand) {
               flags |= 2048L;
            } else {
               flags |= 1024L;
            }
         }

         if (noBrand) {
            infoVisibility = 8;
         } else {
            infoVisibility = 0;
         }
      } else {
         reviewCountLabel = null;
         infoVisibility = 0;
         name = null;
         seller = null;
         brand = null;
         discount = null;
         rating = 0.0F;
         soldCountLabel = null;
      }

      int loadedVisibility;
      int failedVisibility;
      // Mask 13 is the load-state change, a new model or the first bind.
      if ((flags & 13L) != 0L) {
         ObservableField loadStateField;
         if (author != null) {
            loadStateField = author.loadState;
         } else {
            loadStateField = null;
         }

         // Registering under local id 0 routes changes of this field to onFieldChange with id 0,
         // replacing any registration left from an earlier model.
         this.updateRegistration(0, loadStateField);
         LoadState loadState;
         if (loadStateField != null) {
            loadState = (LoadState)loadStateField.get();
         } else {
            loadState = null;
         }

         boolean loaded;
         boolean failed;
         boolean loading;
         // A null model, field or state leaves all three flags false, so all three layouts are
         // hidden.
         if (loadState != null) {
            loaded = loadState.loaded;
            failed = loadState.failed;
            loading = loadState.loading;
         } else {
            loading = false;
            loaded = false;
            failed = false;
         }

         if ((flags & 13L) != 0L) {
            if (loaded) {
               flags |= 128L;
            } else {
               flags |= 64L;
            }
         }

         if ((flags & 13L) != 0L) {
            if (failed) {
               flags |= 32L;
            } else {
               flags |= 16L;
            }
         }

         if ((flags & 13L) != 0L) {
            if (loading) {
               flags |= 512L;
            } else {
               flags |= 256L;
            }
         }

         // Each flag maps to its layout on its own. A state with loading true and the other two
         // false shows only detailsLayout, and a state with two flags set shows two layouts.
         loadedVisibility = loaded ? 0 : 8;
         failedVisibility = failed ? 0 : 8;
         loadingVisibility = loading ? 0 : 8;
      } else {
         loadedVisibility = 0;
         failedVisibility = 0;
      }

      // The item group is written only for the item bit or the first bind. The same infoVisibility
      // goes to all six info views.
      if ((10L & flags) != 0L) {
         this.badgeText.setVisibility(infoVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
         this.brandText.setVisibility(infoVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brand);
         this.oldPriceText.setVisibility(infoVisibility);
         this.discountText.setVisibility(infoVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discount);
         this.stockText.setVisibility(infoVisibility);
         this.sellerText.setVisibility(infoVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerText, seller);
         androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, reviewCountLabel);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldCountText, soldCountLabel);
      }

      // detailsLayout follows loading, priceLayout follows loaded and ratingLayout follows failed.
      if ((flags & 13L) != 0L) {
         this.detailsLayout.setVisibility(loadingVisibility);
         this.priceLayout.setVisibility(loadedVisibility);
         this.ratingLayout.setVisibility(failedVisibility);
      }

      // The retry listener is attached once, on the first bind.
      if ((flags & 8L) != 0L) {
         this.retryView.setOnClickListener(this.retryClickListener);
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
      // Only a field id 0 change of the registered load-state field sets bit 1 and asks for a
      // rebind.
      if (localFieldId != 0) {
         return false;
      } else {
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }

         return false;
      }
   }

   @Override
   public final void setItem(ShopModel item) {
      // The item is stored before bit 2 is set, so the pending rebind reads the new value.
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(70);
      this.requestRebind();
   }

   @Override
   public final void setAuthor(ShopViewModel author) {
      // A new model sets bit 4, which re-reads its load-state field and moves the registration to
      // it on the next pass.
      this.author = author;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(71);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The model is read at click time. Only a view whose id is try_again triggers loadShop,
      // whatever the source id.
      ShopViewModel author = this.author;
      if (author != null && view != null) {
         view.getId();
         int id = view.getId();
         if (id == R.id.try_again) {
            author.loadShop();
         }
      }

   }
}
