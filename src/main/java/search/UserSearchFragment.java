/*
 * Sets up the user results tab around a fragment-scoped OpenNoticeViewModel. Its items LiveData
 * fills a DiffAdapter of UserModel rows, and UserScrollListener informs it of scroll positions via
 * letLoadItems. User data comes from the activity-scoped UsersViewModel, the instance
 * SearchTabsFragment sends the user query to, and every items value is handed to letAddNewItem.
 * Observers follow the view lifecycle, so they stop with the view and are registered afresh on
 * each onCreateView.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.databinding.ListBinding2;

import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.UserItemWithCallbackDelegate;

import app.cart.holder.DiffAdapter;
import app.model.UserModel;

import shared.UsersViewModel;

import app.ui.viewmodel.OpenNoticeViewModel;

public class UserSearchFragment extends Fragment {

    public static final int initialPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, container, false, null);
        OpenNoticeViewModel viewModel = new ViewModelProvider(this).get(OpenNoticeViewModel.class);

        // The binding receives the view model as its state variable, so layout expressions can
        // read it directly.
        binding.setState(viewModel);
        FragmentActivity activity = requireActivity();

        // This comes from the provider built over requireActivity(), while viewModel above is scoped to this
        // fragment.
        UsersViewModel users = new ViewModelProvider(activity).get(UsersViewModel.class);
        RecyclerView recyclerView = binding.list;
        // Typed as UserModel: the progress, error and user rows are all UserModels, so they share one list.
        DiffAdapter<UserModel> adapter = new DiffAdapter<>();
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(viewModel));
        adapter.registerRenderer(new UserItemWithCallbackDelegate(viewModel));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            // With initialPage fixed at 0 this branch is taken every time, reattaching the adapter
            // on each loading value.
            if (initialPage == 0) binding.list.setAdapter(adapter);
        });
        users.items.observe(getViewLifecycleOwner(), viewModel::letAddNewItem);
        recyclerView.addOnScrollListener(new UserScrollListener(manager, viewModel));
        return binding.getRoot();
    }
}
