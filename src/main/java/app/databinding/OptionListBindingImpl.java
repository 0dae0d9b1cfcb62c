/*
 * Shows the progress bar while options.enabled holds true and hides it otherwise. setOptions and
 * changes to the observed enabled field set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the field on the current
 * options and sets the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.filter.LiveSelectionViewModel;

public final class OptionListBindingImpl extends OptionListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The option list is found by id into slot 2; the progress bar comes into slot 1 through
        // its binding tag and the root into slot 0.
        sViewsWithIds.put(R.id.optionList, 2);
    }

    /**
     * Bit 0x1 marks an enabled change, 0x2 new options and 0x4 the first bind. The field starts at
     * -1 until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    public OptionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private OptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2]

                , (ProgressBar) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the layout-time binding tag from the progress bar.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first bind always sets the progress bar's
            // visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is options.enabled; other slots report no change.
                return onChangeOptionsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionsEnabled(ObservableBoolean property, int fieldId) {
        // Only field id 0, the whole-value change from ObservableBoolean.set, marks the flag
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a change made during this pass pending
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveSelectionViewModel options = this.options;
        boolean optionsEnabledJavaLangObjectNull = false;
        ObservableBoolean optionsEnabled = null;
        int progressBarViewVisibility = 0;




        if ((dirtyFlags & 0x7L) != 0) {



                if (options != null) {
                    // read options.enabled
                    optionsEnabled = options.enabled;
                }
                // Moves the listener to the current options' enabled field. Null options register
                // null, so nothing is observed.
                updateRegistration(0, optionsEnabled);


                if (optionsEnabled != null) {
                    // read options.enabled.get()
                    optionsEnabledJavaLangObjectNull = optionsEnabled.get();
                }

            if ((dirtyFlags & 0x7L) != 0) {
                if(optionsEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read options.enabled.get() ? View.VISIBLE : View.GONE
                progressBarViewVisibility = (optionsEnabledJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: null options or a null enabled field leave the value false, giving GONE;
            // enabled true gives VISIBLE.
            this.progressBar.setVisibility(progressBarViewVisibility);
        }
    }

    @Override
    public void setOptions(LiveSelectionViewModel Options) {
        this.options = Options;
        synchronized (this) {
            // The setter marks 0x2, reports the change under property id 14 and schedules a
            // rebind; the bar only changes on the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
