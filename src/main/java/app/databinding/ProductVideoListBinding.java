/*
 * Binds a horizontal video list that has a more text. Its only variable is a click presenter, and
 * its only view work is attaching a click handler to the more text on the first pass. A tap goes
 * through ClickHandler to onClick, which passes the tapped view's id to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.HorizontalVideoPostRecyclerView;

import callback.ClickHandler;
import app.presenter.ClickPresenter;

public final class ProductVideoListBinding extends BasePreviewBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The content list has no binding tag, so the map puts it in slot 2 of the three-slot
        // array.
        sViewsWithIds.put(R.id.content_list, 2);
    }

    // dirty bits: 1 = presenter, 2 = click listener
    public long mDirtyFlags = -1L;
    public final ClickHandler moreClick;

    public ProductVideoListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sViewsWithIds));
    }

    private ProductVideoListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (HorizontalVideoPostRecyclerView) bindings[2], (TextView) bindings[1]);
        // Clears the binding markers that mapBindings read, then registers this binding on the
        // root view under R.id.dataBinding.
        this.moreText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.moreClick = new ClickHandler(this, 1);
        synchronized(this) {
            // Only bit 2 is set, so the first executeBindings attaches moreClick; nothing later
            // sets that bit again.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.moreText.setOnClickListener(this.moreClick);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPresenter(ClickPresenter presenter) {
        this.presenter = presenter;
        // Bit 1 triggers no view update, since executeBindings tests only bit 2. onClick reads the
        // presenter when the text is tapped.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Ignores the handler id, since there is only one handler. Nothing happens until a
        // presenter is set.
        ClickPresenter presenter = this.presenter;
        if (presenter != null && view != null) {
            presenter.onItemClick(view.getId());
        }

    }

}
