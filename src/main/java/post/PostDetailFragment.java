package post;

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

import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.databinding.ActivityListBinding;
import app.factory.IdAppViewModelFactory;
import app.player.model.EditListingViewModel;
import app.shared.SessionViewModel;
import app.ui.adapter.AttachedImageDelegate;
import app.ui.screens.ChangeObserver;
import dto.PostArgs;

/**
 * Editing one of the user's own posts (opened from the post's menu with PostArgs): the post is
 * loaded into the same form as a new post, its photos and videos, text and attached product, and
 * saving updates it and takes the user back.
 */
public class PostDetailFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    public ActivityListBinding binding;
    public EditListingViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_post, container, false, null);
        PostArgs args = (PostArgs) getArguments().get(PostArgs.class.getCanonicalName());
        viewModel = new ViewModelProvider(getViewModelStore(), new IdAppViewModelFactory(requireActivity().getApplication(), args.postId)).get(EditListingViewModel.class);
        binding.setData(viewModel);
        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new AttachedImageDelegate(viewModel));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        viewModel.photos.observe(getViewLifecycleOwner(), adapter::submitList);
        // Adding a photo puts the keyboard away.
        viewModel.pickPhotoEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, binding, 4));
        viewModel.imageErrorEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 14));
        viewModel.videoErrorEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 16));
        // The saved post goes to the session's updated posts: the viewer and the feeds show it as edited.
        SessionViewModel session = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        viewModel.productLoadedEvent.observe(getViewLifecycleOwner(), session.updatedPosts::setValue);
        // The product picked in the product search (attach_product) comes back here.
        new ViewModelProvider(requireActivity()).get(shared.ProductsViewModel.class).product.observe(getViewLifecycleOwner(), new LiveDataObserver(viewModel, 15));
        // The files saved in the gallery (add_photo) come back here and start uploading.
        new ViewModelProvider(requireActivity()).get(picker.SelectionViewModel.class).selection.observe(getViewLifecycleOwner(), new app.account.MultiObserver(viewModel, 10));
        return binding.getRoot();
    }
}
