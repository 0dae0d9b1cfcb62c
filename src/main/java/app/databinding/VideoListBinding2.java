/*
 * Binds a product list view model to a screen with an app bar, a nested video list, three
 * clickable views, an empty label and a footer. Four observables of the model drive the views. The
 * grid flag picks the third view's icon, the empty flag shows the second view, the loading flag
 * hides the footer, and a failed load state shows the label. Each observable has its own dirty bit
 * (1, 2, 4 and 8), bit 16 marks a new model and bit 32 the first full bind. executeBindings reads
 * and clears the bits under the lock and updates only views whose inputs changed, and all three
 * clicks go to the model's onViewClick with the view id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.filter.ProductListViewModel;
import app.model.bookmark.LoadState;
import callback.ClickHandler;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class VideoListBinding2 extends AppBarBinding implements ClickHandler.Listener {
   /**
    * App bar, query and product list ids map to slots 6, 7 and 8 of the nine-slot bindings array.
    */
   public static final SparseIntArray sViewIdMap;
   public long dirtyFlags = -1L;
   public final TextView emptyLabel;
   public final LinearLayout footerLayout;
   public final ClickHandler secondClickListener;
   public final ClickHandler firstClickListener;
   public final ClickHandler thirdClickListener;

   static {
      SparseIntArray map;
      (map = new SparseIntArray()).put(R.id.appbar, 6);
      map.put(R.id.query, 7);
      map.put(R.id.product_list, 8);
      sViewIdMap = map;
   }

   public VideoListBinding2(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, sViewIdMap));
   }

   // The layout's views are mapped once and handed over here.
   private VideoListBinding2(DataBindingComponent component, View root, Object[] bindings) {
      // The base class receives the app bar from slot 6, the list from slot 8, two layouts from
      // slots 1 and 5, and an image view from slot 2.
      super(component, root, (AppBarLayout)bindings[6], (NestedVideoRecyclerView)bindings[8], (LinearLayout)bindings[1], (LinearLayout)bindings[5], (ImageView)bindings[2]);
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      this.emptyLabel = (TextView)bindings[3];
      this.emptyLabel.setTag((Object)null);
      this.footerLayout = (LinearLayout)bindings[4];
      this.footerLayout.setTag((Object)null);
      this.firstView.setTag((Object)null);
      this.secondView.setTag((Object)null);
      this.thirdView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // The first, second and third views get source ids 1, 3 and 2; onClick handles all three the
      // same way.
      this.firstClickListener = new ClickHandler(this, 1);
      this.secondClickListener = new ClickHandler(this, 3);
      this.thirdClickListener = new ClickHandler(this, 2);
      synchronized(this) {
         // Bit 32 alone makes the first pass read all four observables and attach the three click
         // listeners.
         this.dirtyFlags = 32L;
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

      ProductListViewModel state = this.viewState;
      Drawable gridIcon;
      int secondVisibility;
      int footerVisibility;
      int labelVisibility;
      // Mask 63 covers all six bits. Each group below checks its own bit plus 16 and 32, so a new
      // model or the first bind re-reads all four observables.
      if ((flags & 63L) != 0L) {
         // Mask 49 is 1 + 16 + 32, the grid flag's bit plus the model and first-bind bits.
         if ((flags & 49L) != 0L) {
            ObservableBoolean grid;
            if (state != null) {
               grid = state.gridObservable;
            } else {
               grid = null;
            }

            // Registration slot 0 pairs with bit 1 in onFieldChange; slots 1, 2 and 3 below pair
            // with bits 2, 4 and 8.
            this.updateRegistration(0, grid);
            boolean gridMode;
            if (grid != null) {
               gridMode = grid.get();
            } else {
               gridMode = false;
            }

            if ((flags & 49L) != 0L) {
               if (gridMode) {
                  flags |= 512L;
               } else {
                  flags |= 256L;
               }
            }

            // Grid mode shows the grid icon, while false or a null model shows the fullscreen
            // icon. Drawables are resolved through AppCompatResources with the third view's
            // context.
            if (gridMode) {
               gridIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thirdView.getContext(), R.drawable.ic_grid_white_24dp);
            } else {
               gridIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thirdView.getContext(), R.drawable.ic_fullscreen_white_24dp);
            }
         } else {
            gridIcon = null;
         }

         // Mask 50 is 2 + 16 + 32. The second view is visible only while the empty flag is true;
         // otherwise, including with no model, it is GONE.
         if ((flags & 50L) != 0L) {
            ObservableBoolean empty;
            if (state != null) {
               empty = state.emptyState;
            } else {
               empty = null;
            }

            this.updateRegistration(1, empty);
            boolean shown;
            if (empty != null) {
               shown = empty.get();
            } else {
               shown = false;
            }

            if ((flags & 50L) != 0L) {
               if (shown) {
                  flags |= 8192L;
               } else {
                  flags |= 4096L;
               }
            }

            if (shown) {
               secondVisibility = 0;
            } else {
               secondVisibility = 8;
            }
         } else {
            secondVisibility = 0;
         }

         // Mask 52 is 4 + 16 + 32. A true loading flag hides the footer, and false or a null model
         // shows it.
         if ((flags & 52L) != 0L) {
            ObservableBoolean loading;
            if (state != null) {
               loading = state.loadingState;
            } else {
               loading = null;
            }

            this.updateRegistration(2, loading);
            boolean hidden;
            if (loading != null) {
               hidden = loading.get();
            } else {
               hidden = false;
            }

            if ((flags & 52L) != 0L) {
               if (hidden) {
                  flags |= 2048L;
               } else {
                  flags |= 1024L;
               }
            }

            if (hidden) {
               footerVisibility = 8;
            } else {
               footerVisibility = 0;
            }
         } else {
            footerVisibility = 0;
         }

         // Mask 56 is 8 + 16 + 32. A failed load state shows the label, and a null field or state
         // hides it.
         if ((flags & 56L) != 0L) {
            ObservableField loadStateField;
            if (state != null) {
               loadStateField = state.loadState;
            } else {
               loadStateField = null;
            }

            this.updateRegistration(3, loadStateField);
            LoadState loadState;
            if (loadStateField != null) {
               loadState = (LoadState)loadStateField.get();
            } else {
               loadState = null;
            }

            boolean failed;
            if (loadState != null) {
               failed = loadState.failed;
            } else {
               failed = false;
            }

            if ((flags & 56L) != 0L) {
               if (failed) {
                  flags |= 128L;
               } else {
                  flags |= 64L;
               }
            }

            if (failed) {
               labelVisibility = 0;
            } else {
               labelVisibility = 8;
            }
         } else {
            labelVisibility = 0;
         }
      } else {
         secondVisibility = 0;
         footerVisibility = 0;
         gridIcon = null;
         labelVisibility = 0;
      }

      // Each view is written only when its own mask matches. For example, a change reported only
      // for the loading flag sets bit 4, so only the footer's visibility is written.
      if ((56L & flags) != 0L) {
         this.emptyLabel.setVisibility(labelVisibility);
      }

      if ((52L & flags) != 0L) {
         this.footerLayout.setVisibility(footerVisibility);
      }

      // Click listeners are attached once, on the first bind.
      if ((32L & flags) != 0L) {
         this.firstView.setOnClickListener(this.firstClickListener);
         this.secondView.setOnClickListener(this.secondClickListener);
         this.thirdView.setOnClickListener(this.thirdClickListener);
      }

      if ((50L & flags) != 0L) {
         this.secondView.setVisibility(secondVisibility);
      }

      if ((flags & 49L) != 0L) {
         // The icon is set only under mask 49, the same condition under which gridIcon was
         // resolved.
         this.thirdView.setImageDrawable(gridIcon);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0 to 3 map to bits 1, 2, 4 and 8, that is 1 shifted left by the id. Only a field
      // id 0 change marks a bit and asks for a rebind; anything else returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               } else {
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 8L;
                     }
                     return true;
                  }

                  return false;
               }
            } else {
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 4L;
                  }
                  return true;
               }

               return false;
            }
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
         // Any remaining bit, including the initial -1 before the constructor resets it, counts as
         // pending work.
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void setViewState(ProductListViewModel state) {
      // A new model sets bit 16, so the next pass re-reads all four observables and moves all four
      // registrations to the new model.
      this.viewState = state;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(57);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Source ids 1, 2 and 3 all forward the clicked view's id to onViewClick. A null model, a
      // null view or another id does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               ProductListViewModel state = this.viewState;
               if (state != null && view != null) {
                  view.getId();
                  state.onViewClick(view.getId());
               }
            }
         } else {
            ProductListViewModel state = this.viewState;
            if (state != null && view != null) {
               state.onViewClick(view.getId());
            }
         }
      } else {
         ProductListViewModel state = this.viewState;
         if (state != null && view != null) {
            state.onViewClick(view.getId());
         }
      }

   }
}
