/*
 * Serves five screens by kind. Kind 0 loads ProductsFragment's sections. Kind 1 turns a
 * SortOptionsFragment pick into a shared OptionClick. Kind 2 loads DetailedPostsFragment's posts.
 * Kind 3 shows ProductFragment's single product. Any other kind replays a HistoryLiveData owner's
 * queued values. Every list-loading kind submits to a DiffAdapter and, where playback follows,
 * adds a one-shot global layout listener to start it after layout. The constructor's three objects
 * are cast differently for each kind, so they must match the kind given.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.common.HistoryLiveData;
import app.common.SingleLiveEvent;
import app.databinding.SearchBinding2;
import app.feed2.DetailedPostsFragment;
import app.feed2.GlobalLayoutScrollListener;
import app.filter.FeedViewModel;
import app.model.StartPageSection;
import app.model.item.ProductModel;
import app.shared.SharedViewModel;
import app.sort.SortOptionsFragment;
import app.util.AppUtils;
import ui.ProductFragment;
import ui.ProductLayoutListener;
import ui.text.OptionClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageObserver implements Observer {
    public final Object target;
    public final Object adapter;
    public final Object viewModel;
    public final int kind;

    public PageObserver(Object target, Object adapter, Object viewModel, int kind) {
        this.kind = kind;
        this.target = target;
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ProductsFragment target = (ProductsFragment) this.target;
                DiffAdapter adapter = (DiffAdapter) this.adapter;
                FeedViewModel viewModel = (FeedViewModel) this.viewModel;
                List list = (List) value;
                adapter.submitList(list);
                // scrollToPosition(0) is called only for the first page.
                if (viewModel.loadStates.isEmpty()) {
                    // This scroll happens only while loadStates is empty.
                    target.recyclerView.scrollToPosition(0);
                }
                // The list must have at least three entries, and the third must be a
                // StartPageSection. Otherwise this throws. The layout listener is added only when
                // that section's list has items.
                if (!((StartPageSection) list.get(2)).list.isEmpty()) {
                    target.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ProductsLayoutListener(target));
                }
                break;
            }
            case 1: {
                SortOptionsFragment target = (SortOptionsFragment) this.target;
                SharedViewModel adapter = (SharedViewModel) this.adapter;
                // Only the binding's root view is used, as the view whose keyboard gets hidden.
                ViewDataBinding viewModel = (SearchBinding2) this.viewModel;
                Integer position = (Integer) value;
                SingleLiveEvent<OptionClick> clicks = adapter.optionClicks;
                // The id is 0 for every click from this screen. The receivers that use it read
                // only the position. For example, picking position 3 sets OptionClick(0, 3), which
                // FilterObserver kind 1 and HomeEventObserver kind 2 turn into onItemClick(0, 3).
                Long id = 0L;
                int intValue = position;
                clicks.setValue(new OptionClick(id, intValue));
                AppUtils.hideKeyboard(target, viewModel.getRoot());
                break;
            }
            case 2: {
                DetailedPostsFragment target = (DetailedPostsFragment) this.target;
                DiffAdapter adapter = (DiffAdapter) this.adapter;
                LinearLayoutManager viewModel = (LinearLayoutManager) this.viewModel;
                List list = (List) value;
                adapter.submitList(list);
                // No scroll listener is attached for an empty list.
                // findFirstVisibleItemPosition() is -1 until the first layout pass: the listener
                // is what plays the post in view then, so any non-empty list attaches it.
                if (!list.isEmpty()) {
                    target.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutScrollListener(target, viewModel));
                }
                break;
            }
            case 3: {
                ProductFragment target = (ProductFragment) this.target;
                DiffAdapter adapter = (DiffAdapter) this.adapter;
                NestedVideoRecyclerView viewModel = (NestedVideoRecyclerView) this.viewModel;
                ProductModel product = (ProductModel) value;
                // A one-element list, so the adapter always shows exactly this product. A new
                // layout listener is added on every emission.
                adapter.submitList(Collections.singletonList(product));
                viewModel.getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutListener(target, viewModel));
                break;
            }
            default: {
                HistoryLiveData observer = (HistoryLiveData) this.target;
                LifecycleOwner owner = (LifecycleOwner) this.adapter;
                Observer innerObserver = (Observer) this.viewModel;
                // replay every value queued for this owner, then clear its queue
                for (Object item : (List) observer.history.get(owner)) {
                    innerObserver.onChanged(item);
                }
                // A fresh empty list replaces the old one, so the owner always has an entry for
                // the loop on the next call.
                observer.history.put(owner, new ArrayList<>());
            }
        }
    }
}
