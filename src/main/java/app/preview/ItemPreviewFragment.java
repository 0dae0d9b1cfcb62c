/*
 * Builds the shop screen around a fragment-scoped ShopDetailViewModel keyed by the shop id from
 * the ShopDto argument. Its menu rows go to the activity-wide SharedViewModel, which the options
 * sheet lists. The picked position comes back from the sheet to onMenuItemSelected. One-shot
 * events from the header copy the share link, open the website, or show the report and block
 * snackbars. PagesAdapter builds the three tabs, and each page gets a copy of the same ShopDto
 * bundle.
 */
package app.preview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import app.cart.holder.DiffAdapter;
import app.databinding.ProductItemBinding;
import app.databinding.ProductListBinding2;
import app.databinding.ProfileBinding;
import app.factory.CacheIdViewModelFactory;
import app.factory.RecordViewModelFactory;
import app.factory.SingleIdViewModelFactory;
import app.feed2.ShopPostsFragment;
import app.model.tab.ShopDetailViewModel;
import app.model.tab.ShopProductsViewModel;
import app.model.tab.ShopViewModel;
import app.shared.SharedViewModel;
import app.ui.adapter.ErrorAdapter;
import app.ui.adapter.ProgressDelegate;
import app.ui.adapter.SmallProductDelegate;
import dto.ShopDto;
import ui.text.BlockStatusSnackbar;
import ui.text.ReportSentSnackbar;

/**
 * The shop screen: the shop's header (ShopDetailViewModel) over three tabs, its products, its posts
 * and its details. The header's menu is shown in the activity's options sheet; the picked row
 * comes back as a menu position.
 */
public class ItemPreviewFragment extends Fragment {
    public ProfileBinding binding;
    public ShopDetailViewModel viewModel;
    public SharedViewModel sharedViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false, null);
        // Requires arguments that hold a ShopDto under its class's canonical name.
        ShopDto shopDto = (ShopDto) getArguments().get(ShopDto.class.getCanonicalName());
        // Scoped to this fragment's own store, so the header's state lives as long as this screen.
        viewModel = new ViewModelProvider(getViewModelStore(), new RecordViewModelFactory(requireActivity().getApplication(), shopDto.shopId)).get(ShopDetailViewModel.class);
        // Scoped to the activity, so the options sheet reads and writes this same instance.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        binding.setTabModel(viewModel);
        viewModel.shop.observe(getViewLifecycleOwner(), binding::setProfile);
        // Each new menu list replaces the rows the options sheet shows.
        viewModel.menuItems.observe(getViewLifecycleOwner(), sharedViewModel::setItems);
        // Only the click's position is used; the view model maps it to a menu action.
        sharedViewModel.optionClicks.observe(getViewLifecycleOwner(), click -> viewModel.onMenuItemSelected(click.position));
        // linkEvent carries the shop's share link, messageEvent its website.
        viewModel.linkEvent.observe(getViewLifecycleOwner(), link -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "URL" is the clip's label; the copied text is the link itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("URL", link));
        });
        // Opens the website in whatever activity handles ACTION_VIEW for that address.
        viewModel.messageEvent.observe(getViewLifecycleOwner(), url -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        // onFollowed fires when a report was sent, blockedEvent with the shop's new block state.
        viewModel.onFollowed.observe(getViewLifecycleOwner(), sent -> ReportSentSnackbar.show((AppCompatActivity) requireActivity()));
        viewModel.blockedEvent.observe(getViewLifecycleOwner(), blocked -> BlockStatusSnackbar.show((AppCompatActivity) requireActivity(), blocked));

        // A fresh bundle holds only the ShopDto, so the pages do not see the rest of this
        // fragment's arguments.
        Bundle pageArguments = new Bundle();
        pageArguments.putSerializable(ShopDto.class.getCanonicalName(), shopDto);
        binding.viewPager.setAdapter(new PagesAdapter(getChildFragmentManager(), pageArguments));
        // The tab labels come from PagesAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    /**
     * The shop's tabs in order: products, posts, details. Each page reads the ShopDto from its
     * arguments.
     */
    public final class PagesAdapter extends FragmentStatePagerAdapter {
        public final Bundle pageArguments;

        public PagesAdapter(FragmentManager fragmentManager, Bundle pageArguments) {
            // With this behaviour only the page on screen is resumed; the other pages stay
            // started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pageArguments = pageArguments;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment page;
            if (position == 0) {
                // Positions 0, 1 and 2 map to products, posts and details; any other position also
                // gives the details page.
                page = new ProductsPage();
            } else if (position == 1) {
                page = new ShopPostsFragment();
            } else {
                page = new InfoPage();
            }
            // Each page gets its own copy of the bundle, so the pages never share one mutable
            // Bundle.
            page.setArguments(new Bundle(pageArguments));
            return page;
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and the titles array, which index positions 0 to 2.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int[] titles = {R.string.products, R.string.posts, R.string.about};
            // The titles array has three entries, so a position beyond 2 would index past its end.
            return getString(titles[position]);
        }
    }

    /**
     * The shop's products in a two-column grid, paged as it scrolls.
     */
    public static class ProductsPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ProductListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_products, container, false, null);
            ShopDto shopDto = (ShopDto) getArguments().get(ShopDto.class.getCanonicalName());
            // Each products page has its own view model, keyed by the shop id through
            // CacheIdViewModelFactory.
            ShopProductsViewModel viewModel = new ViewModelProvider(getViewModelStore(), new CacheIdViewModelFactory(shopDto.shopId)).get(ShopProductsViewModel.class);
            binding.setViewModel(viewModel);
            DiffAdapter adapter = new DiffAdapter();
            adapter.registerRenderer(new SmallProductDelegate(viewModel, false));
            adapter.registerRenderer(new ErrorAdapter(viewModel));
            adapter.registerRenderer(new ProgressDelegate());
            // Two columns: each product takes one span.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Progress and error rows (types 1 and 2) fill the whole row.
                    int type = adapter.getItemViewType(position);
                    // Example: a row of type 1 returns 2 and spans both columns, while a product
                    // row returns 1 and takes half the width.
                    return type == 1 || type == 2 ? 2 : 1;
                }
            });
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Passes the first visible position, the attached child count and the
                    // adapter's item count, in that order.
                    viewModel.loadMoreIfNeeded(layoutManager.findFirstVisibleItemPosition(), layoutManager.getChildCount(), layoutManager.getItemCount());
                }
            });
            // Every new product list is diffed into the grid.
            viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
            return binding.getRoot();
        }
    }

    /**
     * The shop's details.
     */
    public static class InfoPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ProductItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_info, container, false, null);
            ShopDto shopDto = (ShopDto) getArguments().get(ShopDto.class.getCanonicalName());
            // Keyed by the shop id through SingleIdViewModelFactory, and bound both as the author
            // and, through its shop LiveData, as the item.
            ShopViewModel viewModel = new ViewModelProvider(getViewModelStore(), new SingleIdViewModelFactory(shopDto.shopId)).get(ShopViewModel.class);
            binding.setAuthor(viewModel);
            viewModel.shop.observe(getViewLifecycleOwner(), binding::setItem);
            return binding.getRoot();
        }
    }
}
