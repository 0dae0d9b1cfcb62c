/*
 * Shows a paged list of subscribers or subscriptions. onCreateView reads the SubscriptionsDto
 * argument, picks a view-model factory from its flags, and gets a UserListViewModel from this
 * fragment's own store. A DiffAdapter draws the rows, with delegates for users, shops, the
 * progress row and the error row. Each scroll passes the layout manager's counts to the view
 * model. Each new items list is submitted to the adapter.
 */
package app.subscribers;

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
import app.databinding.SubscriptionListBinding;
import app.factory.SubscribersDetailViewModelFactory;
import app.factory.SubscribersViewModelFactory;
import app.factory.SubscriptionsViewModelFactory;
import app.subscription.UserListViewModel;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.ShopItemDelegate;
import app.ui.adapter.UserItemDelegate;
import dto.SubscriptionsDto;

/**
 * The subscribers or subscriptions of the user or shop named in its SubscriptionsDto: a user's
 * subscribers, a user's subscriptions, or a shop's subscribers.
 */
public class SubscribersFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        SubscriptionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, container, false, null);
        // The fragment must be given its SubscriptionsDto under the class's canonical name;
        // without it, args is null and the next line throws.
        SubscriptionsDto args = (SubscriptionsDto) getArguments().get(SubscriptionsDto.class.getCanonicalName());
        ViewModelProvider.Factory factory;
        // A non-user object is a shop, so its subscribers are listed. For a user,
        // isUserSubscribers picks subscribers over subscriptions.
        if (!args.isUser) {
            factory = new SubscribersDetailViewModelFactory(requireActivity().getApplication(), args.objectId);
        } else if (args.isUserSubscribers) {
            factory = new SubscribersViewModelFactory(requireActivity().getApplication(), args.objectId);
        } else {
            factory = new SubscriptionsViewModelFactory(requireActivity().getApplication(), args.objectId);
        }
        // The view model comes from this fragment's store rather than the activity's, so each
        // opened list keeps its own paging state.
        UserListViewModel viewModel = new ViewModelProvider(getViewModelStore(), factory).get(UserListViewModel.class);
        binding.setSubscription(viewModel);

        DiffAdapter adapter = new DiffAdapter();
        adapter.registerRenderer(new UserItemDelegate(viewModel));
        adapter.registerRenderer(new ShopItemDelegate(viewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(manager);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll event in either direction, with the visible row count,
                // the total row count and the first visible position.
                viewModel.onScrolled(manager.getChildCount(), manager.getItemCount(), manager.findFirstVisibleItemPosition());
            }
        });
        // Observing with the view's lifecycle stops delivery once the view is destroyed, so a
        // recreated view never gets a stale adapter.
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        return binding.getRoot();
    }
}
