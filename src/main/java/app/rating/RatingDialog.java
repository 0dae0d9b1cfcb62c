/*
 * Shows one product's reviews: the ReviewDto argument gives the product id and review count to a
 * fragment-scoped MainViewModel, whose items feed a DiffAdapter of review, progress and try-again
 * rows. Scrolls are reported to the view model, and each review it reports as sent goes to the
 * activity-scoped ReviewedProducts.
 */
package app.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.DiffAdapter;
import app.databinding.MainContentBinding;
import app.factory.IntIdViewModelFactory;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.ReviewDelegate;
import app.viewmodel.MainViewModel;
import bookmark.AdapterObserver;
import dto.ReviewDto;

/**
 * The reviews of a product, opened from the product screen's rating; the ReviewDto argument holds
 * the product id and its number of reviews.
 */
public class RatingDialog extends Fragment {
    public MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainContentBinding binding = (MainContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_review, container, false, null);
        // FragmentRequest.Builder stores each argument under its class's canonical name, so the
        // same key reads it back here.
        ReviewDto args = (ReviewDto) getArguments().get(ReviewDto.class.getCanonicalName());
        // The view model lives in this fragment's own store, so it outlives a recreated view while
        // the fragment stays; the factory hands it the product id and review count.
        viewModel = new ViewModelProvider(getViewModelStore(), new IntIdViewModelFactory(args.productId, args.reviews)).get(MainViewModel.class);
        binding.setViewModel(viewModel);
        RecyclerView list = binding.imageList;
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new ReviewDelegate());
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        // Observers are tied to the view's lifecycle rather than the fragment's, because the view
        // model outlasts the view and a recreated view would otherwise add a second observer.
        viewModel.items.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 1));
        // The product screen below shows the product's new rating.
        viewModel.reviewSent.observe(getViewLifecycleOwner(), new ViewModelProvider(requireActivity()).get(ReviewedProducts.class).reviewed::setValue);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                viewModel.onScrolled(manager.getChildCount(), manager.getItemCount(), manager.findFirstVisibleItemPosition());
            }
        });
        return binding.getRoot();
    }
}
