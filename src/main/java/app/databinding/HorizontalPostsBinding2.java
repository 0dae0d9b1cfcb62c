/*
 * Binds a feed view model to a layout that has a horizontal post list, a loading panel and two
 * clickable views. The loading panel is shown while the model's loading flag is set, and clicks on
 * the two views go back to the model. Setting the model, or a change in one of its two observable
 * booleans, sets a bit in dirtyFlags and requests a rebind. executeBindings then reads and clears
 * those bits under the object lock and updates only the views whose bits are set. Bit 1 tracks the
 * loading flag, bit 2 the show-more flag, bit 4 a new model and bit 8 the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.filter.FeedViewModel;
import callback.ClickHandler;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalPostsRecyclerView;

public final class HorizontalPostsBinding2 extends HorizontalPostsBinding implements ClickHandler.Listener {
   /**
    * Maps the query and list view ids to slots 4 and 5 of the six-slot bindings array.
    */
   public static final SparseIntArray sViewIdMap;
   public long dirtyFlags = -1L;
   public final LinearLayout loadingLayout;
   public final ClickHandler firstClickListener;
   public final ClickHandler secondClickListener;

   static {
      SparseIntArray map;
      (map = new SparseIntArray()).put(R.id.query, 4);
      map.put(R.id.list, 5);
      sViewIdMap = map;
   }

   public HorizontalPostsBinding2(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, sViewIdMap));
   }

   // The layout's views are mapped once and handed over here.
   private HorizontalPostsBinding2(DataBindingComponent component, View root, Object[] bindings) {
      // The super call has to come first, so the views are cast straight out of the bindings
      // array: the list comes from slot 5 and the two clickable views from slots 1 and 3.
      super(component, root, (HorizontalPostsRecyclerView)bindings[5], (LinearLayout)bindings[1], (LinearLayout)bindings[3]);
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      this.loadingLayout = (LinearLayout)bindings[2];
      this.loadingLayout.setTag((Object)null);
      this.firstView.setTag((Object)null);
      this.secondView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Each handler carries a source id, 1 or 2, and onClick receives that id back.
      this.firstClickListener = new ClickHandler(this, 1);
      this.secondClickListener = new ClickHandler(this, 2);
      synchronized(this) {
         // Only bit 8 is set, so the first pass evaluates every expression and also attaches the
         // click listeners, which later passes skip.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and clearing the bits in one locked step means a change flagged while this pass
         // runs stays set for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FeedViewModel posts = this.postsData;
      int secondVisibility = 0;
      int loadingVisibility;
      if ((flags & 15L) != 0L) {
         ObservableBoolean more = null;
         if ((flags & 13L) != 0L) {
            ObservableBoolean loading;
            if (posts != null) {
               loading = posts.loading;
            } else {
               loading = null;
            }

            // Registering under local id 0 routes later changes of this boolean to onFieldChange
            // with id 0. It also replaces whatever was registered in that slot for an earlier
            // model.
            this.updateRegistration(0, loading);
            boolean isLoading;
            if (loading != null) {
               isLoading = loading.get();
            } else {
               isLoading = false;
            }

            if ((flags & 13L) != 0L) {
               if (isLoading) {
                  flags |= 32L;
               } else {
                  flags |= 16L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. A null model or null flag counts as not
            // loading and hides the panel.
            if (isLoading) {
               loadingVisibility = 0;
            } else {
               loadingVisibility = 8;
            }
         } else {
            loadingVisibility = 0;
         }

         // Mask 14 is bits 2, 4 and 8. The second view is GONE unless show-more is true, and a
         // null model counts as false.
         if ((flags & 14L) != 0L) {
            if (posts != null) {
               more = posts.showMore;
            }

            this.updateRegistration(1, more);
            boolean shown;
            if (more != null) {
               shown = more.get();
            } else {
               shown = false;
            }

            if ((flags & 14L) != 0L) {
               if (shown) {
                  flags |= 128L;
               } else {
                  flags |= 64L;
               }
            }

            if (!shown) {
               secondVisibility = 8;
            }
         }
      } else {
         loadingVisibility = 0;
      }

      // Mask 13 is the loading bit, the model bit or the first bind.
      if ((13L & flags) != 0L) {
         this.loadingLayout.setVisibility(loadingVisibility);
      }

      if ((8L & flags) != 0L) {
         this.firstView.setOnClickListener(this.firstClickListener);
         this.secondView.setOnClickListener(this.secondClickListener);
      }

      if ((flags & 14L) != 0L) {
         this.secondView.setVisibility(secondVisibility);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only a field id 0 change of either registered boolean marks its bit, 1 for slot 0 and 2
      // for slot 1. Returning true asks for a rebind.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               return true;
            }

            return false;
         }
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
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void setPostsData(FeedViewModel posts) {
      // The model is stored before the bit is set, so the rebind that follows reads the new value.
      this.postsData = posts;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Both source ids forward the clicked view's id to the model's onViewClick. Nothing happens
      // if there is no model or no view.
      if (sourceId != 1) {
         if (sourceId == 2) {
            FeedViewModel posts = this.postsData;
            if (posts != null && view != null) {
               view.getId();
               posts.onViewClick(view.getId());
            }
         }
      } else {
         FeedViewModel posts = this.postsData;
         if (posts != null && view != null) {
            posts.onViewClick(view.getId());
         }
      }

   }
}
