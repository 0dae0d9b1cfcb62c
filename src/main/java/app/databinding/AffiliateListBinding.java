/*
 * Binds the affiliate program list screen to an AffiliateProgramViewModel: seven observable fields
 * of the model drive the search bar, the two filter clear buttons, the category and location
 * labels, the search text and the empty message, and taps on eight controls are sent back to the
 * model. Each observable change, and each new view model, sets a bit in dirtyFlags, and
 * executeBindings later reads only the fields whose bits are set, re-registers them and pushes the
 * results into the views. The search input is two-way: countryLabel fills it, and typed text goes
 * back through textCallback. Click listeners and the text watcher are attached once, on the first
 * pass, under bit 256.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.model.bookmark.LoadState;
import app.profile.AffiliateProgramViewModel;

public final class AffiliateListBinding extends AffiliateBindingBase implements ClickHandler.Listener {
    /**
     * Only the list is looked up by id, into slot 13 of the 14 slots that mapBindings is asked
     * for.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Writes the search input text back into the view model (two-way binding)
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first and then set only when both the view model and its
            // countryLabel field are non-null; with either missing the typed text is dropped.
            // Setting countryLabel fires its change callback, which marks bit 8, so the next pass
            // writes the same text back into searchInput.
            String countryLabelTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AffiliateListBinding.this.searchInput);
            AffiliateProgramViewModel viewModel1 = AffiliateListBinding.this.viewModel;
            if (viewModel1 != null) {
                ObservableField<String> countryLabel = viewModel1.countryLabel;
                if (countryLabel != null) {
                    countryLabel.set(countryLabelTextString);
                }
            }
        }
    };
    /**
     * Bits 0 to 6 mark which observable changed (countryFilterVisible 1, categoryFilterVisible 2,
     * searchBarExpanded 4, countryLabel 8, loadState 16, anywhereLabel 32, categoryLabel 64). Bit
     * 128 marks a new view model and bit 256 marks the first pass; zero means nothing is pending.
     * The constructor replaces the -1 start value with 256.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView emptyText;
    public final ImageView iconView;
    /**
     * Each handler is made with this binding as its listener and an id from 1 to 8, matching the
     * cases onClick accepts; every id ends in the same view model call.
     */
    public final ClickHandler mCallback11;
    public final ClickHandler mCallback8;
    public final ClickHandler mCallback12;
    public final ClickHandler mCallback9;
    public final ClickHandler mCallback13;
    public final ClickHandler mCallback10;
    public final ClickHandler mCallback7;
    public final ClickHandler mCallback14;

    static {
        viewIds.put(com.welsatec.marketplace.R.id.affiliate_program_list, 13);
    }

    public AffiliateListBinding(DataBindingComponent bindingComponent, View root) {
        // The 14-slot array is handed to the private constructor, which casts each slot to the
        // view type the layout puts there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, viewIds));
    }

    private AffiliateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives ten of the mapped views; searchLayout, searchInput, the
        // clear buttons and the other inherited fields used below come from it.
        super(bindingComponent, root, (LinearLayout) bindings[6], (RecyclerView) bindings[13], (ImageView) bindings[5], (LinearLayout) bindings[3],
                (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[2], (EditText) bindings[7], (ImageButton) bindings[9],
                (ImageButton) bindings[11]);
        // Each mapped view's tag is cleared once the view has been taken from the bindings array.
        this.searchLayout.setTag((Object) null);
        this.searchBackIcon.setTag((Object) null);
        this.searchButtonLayout.setTag((Object) null);
        this.categoryText.setTag((Object) null);
        this.locationText.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.emptyText = (TextView) bindings[12];
        this.emptyText.setTag((Object) null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.searchInput.setTag((Object) null);
        this.clearCategoryButton.setTag((Object) null);
        this.clearCountryButton.setTag((Object) null);
        // Storing the binding under the dataBinding tag lets it be fetched back from the root
        // view.
        root.setTag(com.welsatec.marketplace.R.id.dataBinding, this);
        // Callback ids by view: 1 rootLayout, 2 titleText, 3 searchButtonLayout, 4 searchBackIcon,
        // 5 categoryText, 6 clearCategoryButton, 7 locationText, 8 clearCountryButton.
        this.mCallback11 = new ClickHandler(this, 6);
        this.mCallback8 = new ClickHandler(this, 2);
        this.mCallback12 = new ClickHandler(this, 7);
        this.mCallback9 = new ClickHandler(this, 3);
        this.mCallback13 = new ClickHandler(this, 8);
        this.mCallback10 = new ClickHandler(this, 4);
        this.mCallback7 = new ClickHandler(this, 1);
        this.mCallback14 = new ClickHandler(this, 5);
        // Only bit 256 is set, and every field mask in executeBindings contains it. The first pass
        // therefore reads and registers all seven observables and attaches the listeners, even
        // before any view model is set.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        // This asks for a later binding pass rather than binding here.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether the first pass or a field change not yet
            // bound. The lock matches the one every writer takes when it ORs in a bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String categoryLabelTextString = null;
        String anywhereLabelTextString = null;
        int categoryLabelTextNull = 0;
        int anywhereLabelTextNull = 0;
        int loadStateFailedVSmallCoffee = 0;
        String countryLabelTextString = null;
        boolean loadStateFailedX = false;
        int countryFilterVisibleNCheckedJPresearchVisibility = 0;
        int tempcountryFilterVisibleicomVisibilityLoadState = 0;
        int searchBarExpandedX = 0;
        int searchBarExpandedCerVisibilityLoadState = 0;
        // The model is read once. If it is null, every observable below resolves to null, its
        // registration is cleared, and the views get defaults: false flags and null labels.
        AffiliateProgramViewModel mViewModel2 = this.viewModel;
        // 0x1ff covers bits 0 through 8, so nothing is read when no bit is set.
        if ((0x1ffL & dirtyFlags) != 0L) {
            boolean flagSearchBarExpanded;
            // 0x181 is bit 1 (countryFilterVisible changed) plus 128 (new model) plus 256 (first
            // pass); the later masks follow the same pattern, with their own field bit.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableBoolean jVar = mViewModel2 != null ? mViewModel2.countryFilterVisible : null;
                // Slot 0 is re-registered on each read, so onFieldChange listens to the current
                // model's field and drops a replaced model's field.
                this.updateRegistration(0, jVar);
                if (jVar != null) {
                    flagSearchBarExpanded = jVar.get();
                } else {
                    flagSearchBarExpanded = false;
                }

                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= flagSearchBarExpanded ? 4194304L : 2097152L;
                }

                // The shared local holds countryFilterVisible here: true gives 0 (View.VISIBLE)
                // and false gives 8 (View.GONE) for clearCountryButton and its parent.
                if (flagSearchBarExpanded) {
                    countryFilterVisibleNCheckedJPresearchVisibility = 0;
                } else {
                    countryFilterVisibleNCheckedJPresearchVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableBoolean flagCategoryFilterVisible = mViewModel2 != null ? mViewModel2.categoryFilterVisible : null;
                this.updateRegistration(1, flagCategoryFilterVisible);
                if (flagCategoryFilterVisible != null) {
                    flagSearchBarExpanded = flagCategoryFilterVisible.get();
                } else {
                    flagSearchBarExpanded = false;
                }

                if ((dirtyFlags & 0x182L) != 0L) {
                    dirtyFlags |= flagSearchBarExpanded ? 1024L : 512L;
                }

                // categoryFilterVisible true shows clearCategoryButton and its parent; false or a
                // missing model hides them.
                if (flagSearchBarExpanded) {
                    tempcountryFilterVisibleicomVisibilityLoadState = 0;
                } else {
                    tempcountryFilterVisibleicomVisibilityLoadState = 8;
                }
            }

            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableBoolean searchBarExpanded = mViewModel2 != null ? mViewModel2.searchBarExpanded : null;
                this.updateRegistration(2, searchBarExpanded);
                if (searchBarExpanded != null) {
                    flagSearchBarExpanded = searchBarExpanded.get();
                } else {
                    flagSearchBarExpanded = false;
                }

                if ((dirtyFlags & 0x184L) != 0L) {
                    if (flagSearchBarExpanded) {
                        dirtyFlags = dirtyFlags | 0x4000L | 1048576L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 524288L;
                    }
                }

                // An expanded bar shows searchLayout and searchBackIcon and hides iconView, and a
                // collapsed bar does the reverse, so only one of the two sides is visible at a
                // time.
                searchBarExpandedX = flagSearchBarExpanded ? 0 : 8;
                searchBarExpandedCerVisibilityLoadState = flagSearchBarExpanded ? 8 : 0;
            }

            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> countryLabel = mViewModel2 != null ? mViewModel2.countryLabel : null;
                this.updateRegistration(3, countryLabel);
                if (countryLabel != null) {
                    // A null label is kept as null and later passed to setText unchanged.
                    countryLabelTextString = countryLabel.get();
                }
            }

            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<LoadState> flagCategoryLabel = mViewModel2 != null ? mViewModel2.loadState : null;
                this.updateRegistration(4, flagCategoryLabel);

                LoadState loadState;
                if (flagCategoryLabel != null) {
                    loadState = flagCategoryLabel.get();
                } else {
                    loadState = null;
                }

                // A null field or a null LoadState counts as not failed, so emptyText stays gone;
                // only failed == true shows it.
                if (loadState != null) {
                    loadStateFailedX = loadState.failed;
                } else {
                    loadStateFailedX = false;
                }

                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= loadStateFailedX ? 262144L : 131072L;
                }

                if (loadStateFailedX) {
                    loadStateFailedVSmallCoffee = 0;
                } else {
                    loadStateFailedVSmallCoffee = 8;
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> flagLoadState = mViewModel2 != null ? mViewModel2.anywhereLabel : null;
                this.updateRegistration(5, flagLoadState);
                if (flagLoadState != null) {
                    anywhereLabelTextString = flagLoadState.get();
                }

                // The fallback text is not looked up here; it is applied below, after the
                // observable block. For example, when the model is null both the field and the
                // string are null, so the flag is 1.
                anywhereLabelTextNull = anywhereLabelTextString == null ? 1 : 0;
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= anywhereLabelTextNull != 0 ? 4096L : 2048L;
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> categoryLabelX = mViewModel2 != null ? mViewModel2.categoryLabel : null;
                this.updateRegistration(6, categoryLabelX);
                if (categoryLabelX != null) {
                    categoryLabelTextString = categoryLabelX.get();
                }

                categoryLabelTextNull = categoryLabelTextString == null ? 1 : 0;
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    dirtyFlags |= categoryLabelTextNull != 0 ? 65536L : 32768L;
                }
            }
        }

        if ((dirtyFlags & 0x1a0L) != 0L) {
            if (anywhereLabelTextNull != 0) {
                // A null anywhereLabel, including one caused by a missing model, shows the
                // anywhere string from locationText's resources; an empty string is not null and
                // is shown as it is.
                anywhereLabelTextString = this.locationText.getResources().getString(com.welsatec.marketplace.R.string.anywhere);
            }
        }

        if ((dirtyFlags & 0x1c0L) != 0L) {
            if (categoryLabelTextNull != 0) {
                // A null categoryLabel shows the all_category string in the same way.
                categoryLabelTextString = this.categoryText.getResources().getString(com.welsatec.marketplace.R.string.all_category);
            }
        }

        if ((dirtyFlags & 0x184L) != 0L) {
            // Both search views take the same value, and iconView takes the opposite one, computed
            // above.
            this.searchLayout.setVisibility(searchBarExpandedX);
            this.searchBackIcon.setVisibility(searchBarExpandedX);
            this.iconView.setVisibility(searchBarExpandedCerVisibilityLoadState);
        }

        // Bit 256 is set only by the constructor, so listeners and the text watcher are attached
        // on the first pass and are not attached again on later field changes or model swaps.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.searchBackIcon.setOnClickListener(this.mCallback10);
            this.searchButtonLayout.setOnClickListener(this.mCallback9);
            this.categoryText.setOnClickListener(this.mCallback14);
            this.locationText.setOnClickListener(this.mCallback12);
            this.rootLayout.setOnClickListener(this.mCallback7);
            this.titleText.setOnClickListener(this.mCallback8);
            // The watcher calls textCallback when the input text changes, which is the write-back
            // half of the two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textCallback);
            this.clearCategoryButton.setOnClickListener(this.mCallback11);
            this.clearCountryButton.setOnClickListener(this.mCallback13);
        }

        if ((dirtyFlags & 0x1c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryLabelTextString);
        }

        if ((dirtyFlags & 0x1a0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, anywhereLabelTextString);
        }

        if ((dirtyFlags & 0x190L) != 0L) {
            this.emptyText.setVisibility(loadStateFailedVSmallCoffee);
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            // The adapter's setText leaves the view alone when its text already matches, which
            // stops this write and textCallback from feeding each other without end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, countryLabelTextString);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            // The category filter flag sets the visibility of clearCategoryButton, while the
            // country filter flag, below, sets that of clearCountryButton.
            this.clearCategoryButton.setVisibility(tempcountryFilterVisibleicomVisibilityLoadState);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.clearCategoryButton.getParent()).setVisibility(tempcountryFilterVisibleicomVisibilityLoadState);
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            this.clearCountryButton.setVisibility(countryFilterVisibleNCheckedJPresearchVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.clearCountryButton.getParent()).setVisibility(countryFilterVisibleNCheckedJPresearchVisibility);
        }

    }

    @Override
    public final void setViewModel(AffiliateProgramViewModel viewModel) {
        // Bit 128 is in every field mask, so the next pass re-reads and re-registers all seven
        // observables against the new model; listeners (bit 256) are not attached again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        // Listeners on this binding are told that its view model property changed before the
        // rebind is requested.
        notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // localFieldId is the slot given to updateRegistration in executeBindings (0 to 6), so
        // each case casts to the type registered in that slot. Returning true is what lets the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCountryFilterVisible((ObservableBoolean) observable, fieldId);
            case 1:
                return this.onChangeViewModelCategoryFilterVisible((ObservableBoolean) observable, fieldId);
            case 2:
                return this.onChangeViewModelSearchBarExpanded((ObservableBoolean) observable, fieldId);
            case 3:
                return this.onChangeViewModelCountryLabel((ObservableField<?>) observable, fieldId);
            case 4:
                return this.onChangeViewModelLoadState((ObservableField<?>) observable, fieldId);
            case 5:
                return this.onChangeViewModelAnywhereLabel((ObservableField<?>) observable, fieldId);
            case 6:
                return this.onChangeViewModelCategoryLabel((ObservableField<?>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCountryFilterVisible(ObservableBoolean modelCountryFilterVisible, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 1 and so reruns the
        // clearCountryButton visibility; any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCategoryFilterVisible(ObservableBoolean modelCategoryFilterVisible, int fieldId) {
        // Marks bit 2, which reruns the 0x182 block and the clearCategoryButton visibility update.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSearchBarExpanded(ObservableBoolean modelSearchBarExpanded, int fieldId) {
        // Marks bit 4; the next pass recomputes the visibility of the three search views.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCountryLabel(ObservableField<?> modelCountryLabel, int fieldId) {
        // Marks bit 8, which rewrites searchInput from countryLabel.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoadState(ObservableField<?> modelLoadState, int fieldId) {
        // Marks bit 16, which recomputes emptyText visibility from loadState.failed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAnywhereLabel(ObservableField<?> modelAnywhereLabel, int fieldId) {
        // Marks bit 32, which updates locationText, falling back to the anywhere string on null.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCategoryLabel(ObservableField<?> modelCategoryLabel, int fieldId) {
        // Marks bit 64, which updates categoryText, falling back to the all_category string on
        // null.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        AffiliateProgramViewModel viewModel1;
        // Every callback id from 1 to 8 leads to the same call with the clicked view's own id, so
        // the view model tells controls apart by view id, not by callback id. A null model or
        // view, or any other callback id, returns without doing anything.
        switch (callbackId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                viewModel1 = this.viewModel;
                if (viewModel1 != null && view != null) {
                    break;
                }
                return;
            default:
                return;
        }
        viewModel1.onClick(view.getId());
    }
}
