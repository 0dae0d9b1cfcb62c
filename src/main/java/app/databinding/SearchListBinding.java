/*
 * Binds a searchable option list. A SearchViewModel given to setSearchState drives a progress bar
 * from its observable loading flag, and text typed into queryField filters searchState.options
 * into searchState.filteredOptions. executeBindings registers the loading ObservableBoolean in
 * slot 0, so its changes return through onFieldChange, mark a bit and cause another pass. The text
 * watcher is installed only on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.Callbacks;
import app.model.OptionModel;
import viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchListBinding extends SearchBinding2 implements Callbacks.SearchListener {

    /**
     * Maps option_list, which has an id but no binding tag, to slot 3 of the 4-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending bits under synchronized(this): 0x1 when the loading value changes, 0x2 for a new
     * searchState, and 0x4 for the first pass. The constructor sets 0x4 in place of the -1 start
     * value.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView2;
    public final Callbacks mCallback74;

    static {
        sViewsWithIds.put(R.id.option_list, 3);
    }

    public SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (EditText) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.queryField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback74 = new Callbacks(this);
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean result = false;
        // Slot 0 is the only registration, made for searchState.loading in executeBindings, so any
        // other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean searchStateLoading = (androidx.databinding.ObservableBoolean) object;
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void setSearchState(SearchViewModel searchState) {
        this.searchState = searchState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchViewModel searchState = this.searchState;

        int loadingVisibility = 0;

        // 0x7 means the loading value, the view model or the first pass changed, and loading is
        // reread in each case.
        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.databinding.ObservableBoolean searchStateLoading;
            if (searchState != null) {
                // read searchState.loading
                searchStateLoading = searchState.loading;
            } else {
                searchStateLoading = null;
            }
            // Registering on every pass keeps slot 0 pointed at the current searchState's loading
            // field, so a replaced view model no longer drives this view.
            updateRegistration(0, searchStateLoading);

            boolean loading;
            if (searchStateLoading != null) {
                // read searchState.loading.get()
                loading = searchStateLoading.get();
            } else {
                loading = false;
            }
            if (loading) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            // read searchState.loading.get() ? View.VISIBLE : View.GONE
            if (!loading) {
                // The bar shows only while loading is true. A null searchState or a null loading
                // field counts as not loading and hides it.
                loadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Installed only on the first pass. mCallback74 was built with this binding, and
            // onTextChanged below reads searchState at each change rather than at install time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryField, mCallback74, null);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        SearchViewModel searchState = this.searchState;
        // Does nothing until a searchState is set, or when the text is null.
        if (searchState != null && s != null) {
            s.toString();
            String query = s.toString();
            Objects.requireNonNull(searchState);
            ArrayList<OptionModel> optionList;
            androidx.lifecycle.MutableLiveData filteredOptions;
            // When android.text.TextUtils.isEmpty(query) holds, the full option list is published unchanged.
            if (!android.text.TextUtils.isEmpty(query)) {
                // keep only the options whose name contains the query, ignoring case
                optionList = new ArrayList<>();
                for (OptionModel option : searchState.options) {
                    // Both sides are lowercased, so the query "RE" keeps options with values "Red"
                    // and "Green" but not "Blue". Every option.value must be non-null.
                    if (option.value.toLowerCase().contains(query.toLowerCase())) {
                        optionList.add(option);
                    }
                }
                filteredOptions = searchState.filteredOptions;
            } else {
                filteredOptions = searchState.filteredOptions;
                optionList = searchState.options;
            }
            // Publishes either a new filtered list or the original options list object itself, so
            // an empty query hands observers the same list instance.
            filteredOptions.setValue(optionList);
        }
    }
}
