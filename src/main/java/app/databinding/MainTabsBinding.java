/*
 * Binds the main tabs screen, whose only bound behavior is a click listener on the search bar; no
 * observable is registered, so onFieldChange always returns false. A tap on a view with the search
 * id builds a full-screen request for SearchTabsFragment in MainActivity and appends it to
 * LiveDataCache. The view model has to be set for the tap to do anything, although none of its
 * members is read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import callback.ClickHandler;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.feed.EmptyViewModel;
import app.routing.FragmentRequest;
import app.navigation.LiveDataCache;
import search.SearchTabsFragment;

public final class MainTabsBinding extends MainTabsBindingBase implements ClickHandler.Listener {
    /**
     * The app bar, query, tab layout and view pager are looked up by id into slots 2 to 5 of six.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 the first pass; the constructor sets only 2.
     */
    public long dirtyFlags = -1L;
    public final ClickHandler clickCallback1;

    static {
        viewIds.put(R.id.appbar, 2);
        viewIds.put(R.id.query, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.view_pager, 5);
    }

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the app bar, the search bar from slot 1, the tab layout
        // and the view pager.
        super(bindingComponent, root, (AppBarLayout) bindings[2], (LinearLayout) bindings[1], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.searchBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the first pass attaches the listener; a later bit 1 alone changes no view.
        if ((dirtyFlags & 2L) != 0L) {
            this.searchBar.setOnClickListener(this.clickCallback1);
        }

    }

    @Override
    public final void setViewModel(EmptyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(53);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        return false;
    }


    @Override
    public final void onClick(final int callbackId, final View view) {

        // callbackId is ignored here, so the clicked view's id alone decides whether anything
        // happens.
        final EmptyViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null && view != null) {
            int id = view.getId();
            if (id == R.id.search) {
                // Opens the search tabs full screen on top of the main activity
                FragmentRequest.ActivityLaunchBuilder builder = new FragmentRequest.ActivityLaunchBuilder(MainActivity.class.getCanonicalName());
                builder.fragmentClass = SearchTabsFragment.class;
                builder.addToBackStack = true;
                builder.fullScreen = true;
                builder.containerId = R.id.full_screen;
                // The built request is only appended to LiveDataCache; nothing here starts the
                // activity or the fragment directly.
                LiveDataCache.appendEntry(builder.build());
            }
        }
    }
}
