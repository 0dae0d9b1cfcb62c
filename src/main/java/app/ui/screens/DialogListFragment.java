/*
 * Chat screen configured by the ShopDetailArgs in its arguments. It picks one of two concrete chat
 * view models and wires it to a reversed message list, a horizontal strip of attached images,
 * socket updates, and selection and option events that are scoped to the activity. Scroll
 * positions are fed back into the view model. The observer classes in this package turn its events
 * into keyboard hiding, snackbars and option handling.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import app.account.ListObserver;
import app.account.MultiObserver;
import bookmark.AdapterObserver;
import app.callbacks.LiveDataObserver;
import app.cart.holder.DiffAdapter;
import app.chat.BaseChatViewModel;
import app.chat.ChatViewModel;
import app.chat.ChatViewModel2;
import app.databinding.ListPanelBinding;
import dto.ShopDetailArgs;
import app.factory.QueryViewModelFactory;
import app.factory.TextViewModelFactory;
import picker.SelectionViewModel;
import app.shared.SharedViewModel;
import app.ui.adapter.AttachedImageDelegate;
import app.ui.adapter.DateAdapter;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.MessageImageAdapter;
import app.ui.adapter.MessageImageLightAdapter;
import app.ui.adapter.MessageTextDelegate;
import app.ui.adapter.MessageTextLightAdapter;
import app.ui.adapter.ProgressDelegate;


public class DialogListFragment extends Fragment {

    /**
     * Scoped to the activity and shared with its options sheet; it stays null until onCreateView
     * runs.
     */
    public SharedViewModel activityViewModel;
    /**
     * Holds whichever concrete chat view model the arguments selected; ProgressObserver and
     * ResultObserver reach it through this field.
     */
    public BaseChatViewModel listViewModel;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListPanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog, container,
                false, null);

        // Taken from the activity's store, so it is the same instance that any other fragment of
        // that activity gets.
        var activityHostModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        // The arguments must hold ShopDetailArgs under its canonical class name; a missing bundle
        // or entry throws NullPointerException.
        var profileArgs = (ShopDetailArgs)
                getArguments().get(ShopDetailArgs.class.getCanonicalName());
        // An existing dialog builds ChatViewModel2 from dialogId, title and image. Otherwise
        // ChatViewModel is built from shop and product ids. Both are used through
        // BaseChatViewModel.
        if (profileArgs.existingDialog) {
            var viewModelFactory = new TextViewModelFactory(
                    requireActivity().getApplication(),
                    profileArgs.dialogId,
                    profileArgs.title,
                    profileArgs.imageUrl,
                    profileArgs.subtitle,
                    profileArgs.fromShop);
            // Scoped to this fragment's store; the factory runs only when no ChatViewModel2 exists
            // there yet, so a recreated view reuses the existing instance.
            listViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory)
                    .get(ChatViewModel2.class);
        } else {
            var viewModelFactory = new QueryViewModelFactory(
                    requireActivity().getApplication(),
                    profileArgs.shopId,
                    profileArgs.productId,
                    profileArgs.shopName,
                    profileArgs.shopImageUrl,
                    profileArgs.fromShop);
            listViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory)
                    .get(ChatViewModel.class);
        }
        binding.setViewModel(listViewModel);
        activityViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // Socket listener updates reach the chat view model through MultiObserver case 3.
        App.socketManager.listeners.observe(getViewLifecycleOwner(), new MultiObserver(listViewModel, 3));
        RecyclerView recyclerView = binding.bottomList;
        // reverseLayout is true, so position 0 sits at the bottom and the list grows upward from
        // it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        // Seven renderers share one adapter; all of them except MessageTextDelegate,
        // ProgressDelegate and DateAdapter receive the view model.
        DiffAdapter adapter = new DiffAdapter<>();
        adapter.registerRenderer(new MessageTextLightAdapter(listViewModel));
        adapter.registerRenderer(new MessageImageLightAdapter(listViewModel));
        adapter.registerRenderer(new MessageTextDelegate());
        adapter.registerRenderer(new MessageImageAdapter(listViewModel));
        adapter.registerRenderer(new ProgressDelegate());
        adapter.registerRenderer(new ErrorAdapter(listViewModel));
        adapter.registerRenderer(new DateAdapter());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, list updates are applied without change or move animations.
        recyclerView.setItemAnimator(null);

        RecyclerView rv = binding.list;
        // The attached-image strip scrolls horizontally in normal order and has its own adapter
        // with a single renderer.
        LinearLayoutManager lm1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        DiffAdapter adapter1 = new DiffAdapter<>();
        adapter1.registerRenderer(new AttachedImageDelegate(listViewModel));
        rv.setLayoutManager(lm1);
        rv.setAdapter(adapter1);

        // attachedImages feeds adapter1 through AdapterObserver case 2, and items feeds the
        // message adapter through ListObserver case 3.
        listViewModel.attachedImages.observe(getViewLifecycleOwner(), new AdapterObserver(adapter1, 2));
        listViewModel.items.observe(getViewLifecycleOwner(), new ListObserver(adapter, 3));
        // Both hideKeyboardEvent and the galleryEvent below use ChangeObserver case 0, which hides
        // the keyboard against this binding's root.
        listViewModel.hideKeyboardEvent.observe(getViewLifecycleOwner(), new ChangeObserver(DialogListFragment.this, binding, 0));
        // scrollEvent acts on the message RecyclerView through MultiObserver case 4.
        listViewModel.scrollEvent.observe(getViewLifecycleOwner(), new MultiObserver(recyclerView, 4));
        // Events from the activity-scoped SelectionViewModel reach the chat view model through
        // LiveDataObserver case 9.
        activityHostModel.events.observe(getViewLifecycleOwner(), new LiveDataObserver(listViewModel, 9));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Layout values are read on every scroll callback; because the list is reversed,
                // these positions count from the bottom.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                listViewModel.onScroll(visibleItemCount, totalItemCount, firstVisibleItemPosition);
                // The last visible index is the first position plus the visible count, minus one.
                // For first 10 and 5 visible children, 15 gives 14. With nothing laid out, -1 and
                // 0 give -2.
                int lastVisibleItem = firstVisibleItemPosition + visibleItemCount;
                listViewModel.setLastVisiblePosition(lastVisibleItem - 1);
            }
        });

        listViewModel.galleryEvent.observe(getViewLifecycleOwner(), new ChangeObserver(DialogListFragment.this, binding, 0));
        // blockStatus shows BlockStatusSnackbar through ProgressObserver case 0, and reportSent
        // shows ReportSentSnackbar through ResultObserver case 0.
        listViewModel.blockStatus.observe(getViewLifecycleOwner(), new ProgressObserver(DialogListFragment.this, 0));
        listViewModel.reportSent.observe(getViewLifecycleOwner(), new ResultObserver(DialogListFragment.this, 0));
        // Option clicks from the shared view model go to listViewModel.onOptionSelected by
        // position, through ProgressObserver case 1.
        activityViewModel.optionClicks.observe(getViewLifecycleOwner(), new ProgressObserver(DialogListFragment.this, 1));
        // The menu (report, block or unblock) is listed by the activity's options sheet.
        listViewModel.menuItems.observe(getViewLifecycleOwner(), activityViewModel::setItems);

        return binding.getRoot();
    }

    @Override
    public final void onHiddenChanged(boolean flag) {
        // Runs on every hide and show, whatever flag is. ResultObserver case 1 passes option click
        // positions to onOptionSelected, and getViewLifecycleOwner() throws IllegalStateException
        // if no view exists at that moment.
        activityViewModel.optionClicks.observe(getViewLifecycleOwner(), new ResultObserver(DialogListFragment.this, 1));
    }

}
