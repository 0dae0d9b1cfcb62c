package post;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account2.RequestTask;
import app.cart.holder.DiffAdapter;
import app.diff.ListDiffCallback;
import app.databinding.SearchListBinding2;
import app.factory.ProfileViewModelFactory;
import app.player.model.PostDetailViewModel;
import app.shared.SharedViewModel;
import app.ui.adapter.CommentItemDelegate;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.PostHeaderAdapter;
import app.ui.adapter.ProgressDelegate;
import dto.PostArgs;

/**
 * One post with its comments (opened with PostArgs from a post's comment button): the post as the
 * list's header, the comments paged under it, the comment bar, and the post and comment menus shown
 * in the activity's options sheet.
 */
public class PostCommentsFragment extends Fragment {
    public SearchListBinding2 binding;
    public PostDetailViewModel viewModel;
    public SharedViewModel sheetViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post, container, false, null);
        PostArgs args = (PostArgs) getArguments().get(PostArgs.class.getCanonicalName());
        viewModel = new ViewModelProvider(getViewModelStore(), new ProfileViewModelFactory(requireActivity().getApplication(), args.postId)).get(PostDetailViewModel.class);
        sheetViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        binding.setState(viewModel);
        // The comment bar is a signed-in user's; a guest gets the sign-in text in its place.
        App.authManager.restoreSession(new RequestTask(user -> viewModel.isSubmitting.set(true), () -> viewModel.isSubmitting.set(false)));
        App.authManager.onLoggedIn.observe(getViewLifecycleOwner(), user -> viewModel.isSubmitting.set(true));

        // The post heads the list in an adapter of its own, so comment positions stay those of items.
        DiffAdapter header = new DiffAdapter<>(new ListDiffCallback() {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return true; // the one row is always the post
            }
        });
        header.registerRenderer(new PostHeaderAdapter(viewModel, viewModel));
        viewModel.post.observe(getViewLifecycleOwner(), post -> header.submitList(Collections.singletonList(post)));
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new CommentItemDelegate(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = binding.resultList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ConcatAdapter(header, adapter));
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                viewModel.checkLoadMore(layoutManager.getChildCount(), layoutManager.getItemCount(), layoutManager.findFirstVisibleItemPosition());
            }
        });

        // The post and comment menus go to the options sheet; its clicks come back to the menu.
        viewModel.menuItems.observe(getViewLifecycleOwner(), sheetViewModel::setItems);
        sheetViewModel.optionClicks.observe(getViewLifecycleOwner(), click -> viewModel.handleMenuAction(click.id, click.position));
        viewModel.shareUrlEvent.observe(getViewLifecycleOwner(), url -> ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(url, url)));
        return binding.getRoot();
    }
}
