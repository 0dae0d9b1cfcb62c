/*
 * Binds a layout of a title view above a list and forwards clicks on the title to a
 * ClickPresenter. The constructor maps the views, clears their binding tags, creates the click
 * relay and marks the first bind as pending; executeBindings then attaches the relay once. Clicks
 * come back through onClick, which reads the current view model when the click happens, so a later
 * model needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import com.welsatec.marketplace.R;
import app.presenter.ClickPresenter;

public final class ContentListBinding extends TextRecyclerListBinding implements ClickHandler.Listener {

    /**
     * The list has an id but no binding tag, so this entry places it in slot 2 of the bindings
     * array; slots 0 and 1 come from the layout's tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.list, 2);
    }
    // listeners
    public final ClickHandler mboundView1;

    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEW_IDS));
    }
    private ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets the library find this binding again from the view; the click relay
        // created next reports title clicks to onClick as component 1.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1 = new ClickHandler(this, 1);
        synchronized(this) {
                // Only the initial-bind bit is set here, replacing the field's -1 start value, so
                // the first pass attaches the click relay.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ClickPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // This sets the view-model bit, but executeBindings acts only on the initial-bind bit;
            // onClick reads the new model by itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.titleView.setOnClickListener(mboundView1);
        }
    }

    @Override
    public final void onClick(int component, View callbackArg_0) {
        // localize variables for thread safety
        ClickPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model or a null view drops the click; otherwise the presenter receives the
        // clicked view's id.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
            viewModel.onItemClick(callbackArg_0.getId());
        }
    }
    // dirty flag bits: 0x2L viewModel, 0x4L initial bind
    public long mDirtyFlags = -1L;
}
