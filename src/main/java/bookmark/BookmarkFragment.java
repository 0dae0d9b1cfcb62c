/*
 * Builds a two-column product grid backed by a PostViewModel scoped to this fragment. Items flow
 * from the view model's items LiveData into a DiffAdapter, and scrolling asks the view model for
 * more. Changes published on the activity-scoped SelectionViewModel are forwarded to the
 * PostViewModel.
 */
package bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.account.MultiObserver;
import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.RecyclerBinding;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.SmallProductDelegate;

import app.shared.SelectionViewModel;
import app.post.PostViewModel;

public class BookmarkFragment
extends Fragment {
    public static final int VIEW_TYPE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerBinding recyclerBinding = (RecyclerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bookmark, viewGroup, false, null);
        // The PostViewModel lives as long as this fragment, while the SelectionViewModel comes
        // from the activity, so fragments of the same activity share that instance.
        PostViewModel postViewModel = new ViewModelProvider(this).get(PostViewModel.class);
        SelectionViewModel productViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        recyclerBinding.setViewModel(postViewModel);
        RecyclerView recyclerView = recyclerBinding.recyclerView;
        // Product cells, error rows and the progress row are each drawn by their registered
        // renderer.
        DiffAdapter diffAdapter = new DiffAdapter();
        diffAdapter.registerRenderer(new SmallProductDelegate(postViewModel, false));
        diffAdapter.registerRenderer(new ErrorAdapter(postViewModel));
        diffAdapter.registerRenderer(new ProgressDelegate());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(diffAdapter);
        recyclerView.addOnScrollListener(new ScrollListener(postViewModel, gridLayoutManager));
        // Currency updates use the fragment itself as lifecycle owner, with type 0, so a true
        // value redraws every row.
        App.currencyManager.currencyLiveData.observe(this, new AdapterObserver(diffAdapter, 0));
        // The lookup reads view types from the same adapter the RecyclerView shows, so the spans
        // match the rows.
        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(diffAdapter));
        
        // These observers are tied to the view lifecycle, so LiveData drops them when the view is
        // destroyed, and a recreated view registers new ones.
        postViewModel.items.observe(getViewLifecycleOwner(), new ListObserver(diffAdapter, 1));
        productViewModel.changes.observe(getViewLifecycleOwner(), new LiveDataObserver(postViewModel, 2));
        productViewModel.statusChanges.observe(getViewLifecycleOwner(), new MultiObserver(postViewModel, 1));
        return recyclerBinding.getRoot();
    }

}
