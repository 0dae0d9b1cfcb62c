package app.news;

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

import app.account.MultiObserver;
import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.ListingFormBinding;
import app.factory.AppViewModelFactory;
import app.player.model.NewListingViewModel;
import app.shared.SessionViewModel;
import app.ui.adapter.AttachedImageDelegate;
import app.util.AppUtils;
import picker.SelectionViewModel;
import shared.ProductsViewModel;

/**
 * A new post: up to five photos or videos, each uploaded as soon as it is picked, a text and an
 * attached product. A failed upload is told in a dialog; the saved post takes the user back.
 */
public class AddNewsFragment extends Fragment {
    public ListingFormBinding binding;
    public NewListingViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_post, container, false, null);
        viewModel = new ViewModelProvider(getViewModelStore(), new AppViewModelFactory(requireActivity().getApplication())).get(NewListingViewModel.class);
        binding.setModel(viewModel);
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new AttachedImageDelegate(viewModel));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        viewModel.photos.observe(getViewLifecycleOwner(), adapter::submitList);
        // Adding a photo or saving first puts the keyboard away.
        viewModel.pickPhotoEvent.observe(getViewLifecycleOwner(), picked -> AppUtils.hideKeyboard(this, binding.getRoot()));
        viewModel.imageErrorEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 14));
        viewModel.videoErrorEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 16));
        // The saved post goes to the session's created posts: the own profile's grid puts it first.
        SessionViewModel session = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        viewModel.productLoadedEvent.observe(getViewLifecycleOwner(), session.createdPosts::setValue);
        // The product picked in the product search (attach_product) comes back here.
        new ViewModelProvider(requireActivity()).get(ProductsViewModel.class).product.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 13));
        // The files saved in the gallery (add_photo) come back here and start uploading.
        new ViewModelProvider(requireActivity()).get(SelectionViewModel.class).selection.observe(getViewLifecycleOwner(), new MultiObserver(viewModel, 8));
        return binding.getRoot();
    }
}
