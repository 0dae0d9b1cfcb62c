/*
 * Keeps a search field and a ShopViewModel keyword in sync both ways, and passes typed text to one
 * of the model's events chosen by its category. executeBindings subscribes to the keyword
 * observable and writes its value into the field. The text watcher set on the first pass calls
 * onTextChanged, which writes the text back into the keyword. A keyword change reaches
 * onFieldChange, which sets bit 1 so the field refreshes; bit 2 marks a new view model and bit 4
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.tabs.TabLayout;

import callback.Callbacks;
import app.common.SingleLiveEvent;
import app.ui.viewmodel.ShopViewModel;

public final class SearchTabsBinding2 extends SearchTabsBinding implements Callbacks.SearchListener {
    /**
     * The tab layout and view pager are found by id into slots 2 and 3; slots 0 and 1 come from
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final Callbacks mCallback;

    static {
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public SearchTabsBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds));
    }

    private SearchTabsBinding2(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        super(bindingComponent, view, (EditText) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchField.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One watcher wraps this binding as its SearchListener, so each text change comes back as
        // onTextChanged.
        this.mCallback = new Callbacks((Callbacks.SearchListener) this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The flags are read and cleared under the lock, so a keyword change during the pass
        // schedules another one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShopViewModel viewModel = this.viewModel;
        ObservableField<String> keyword = null;
        String value = null;
        // Mask 7 covers a keyword change, a new view model and the first pass; any of them rereads
        // the keyword.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                keyword = viewModel.keyword;
            }
            // Registering slot 0 makes later keyword changes call onFieldChange with local id 0.
            // When there is no view model, the null argument drops any earlier subscription.
            this.updateRegistration(0, keyword);
            if (keyword != null) {
                value = keyword.get();
            }
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // Typing sets the keyword, which marks bit 1 and writes the same text back here. The
            // library adapter leaves the field alone when its content is unchanged, which keeps
            // that echo from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, value);
        }
        // Only the constructor sets bit 4, so the watcher is attached once.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, this.mCallback, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * This needs a view model and non-null text. For example, typing "shoes" with category
     * "hashtag" sets the keyword to "shoes" and posts "shoes" to subtitle.
     */
    @Override
    public final void onTextChanged(final CharSequence charSequence) {
        final ShopViewModel viewModel = this.viewModel;
        boolean hasText = false;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            if (charSequence != null) {
                hasText = true;
            }
            if (hasText) {
                if (charSequence != null) {
                    charSequence.toString();
                }
                final String string = charSequence.toString();
                viewModel.keyword.set(string);
                SingleLiveEvent<String> singleLiveEvent;
                if (viewModel.category.equals("shop")) {
                    singleLiveEvent = viewModel.title;
                }
                else if (viewModel.category.equals("hashtag")) {
                    singleLiveEvent = viewModel.subtitle;
                }
                else {
                    // A category other than shop, hashtag or user still updates the keyword above
                    // but posts no event.
                    if (!viewModel.category.equals("user")) {
                        return;
                    }
                    singleLiveEvent = viewModel.status;
                }
                singleLiveEvent.setValue(viewModel.keyword.get());
            }
        }
    }

    /**
     * Only a whole-object change, property id 0, on slot 0 counts. Returning true tells the
     * framework a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ObservableField<?> keyword = (ObservableField<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Bit 2 falls inside mask 7, so the next pass re-subscribes to the new model's keyword and
     * shows its value.
     */
    @Override
    public final void setViewModel(final ShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }
}
