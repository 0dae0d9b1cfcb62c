/*
 * Builds a start page from five sections kept in one LiveData list, where the slot index is the
 * section. The constructor seeds the five slots with empty sections, creates four result callbacks
 * and calls loadAll. loadAll starts every request whose loaded flag is still false, and retries
 * any category still in pendingIds. Each success replaces its slot, publishes the same list again
 * and calls updateLoadingFlag. Scrolling calls checkLoadMore, which adds a placeholder row and
 * asks for the page after the last row; addPage then removes it and records a per-section
 * LoadState. A failure clears loadingState and sets errorState until try_again is clicked.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.account2.RequestTask;
import app.common.SingleLiveEvent;
import app.content.ListFetchers;
import app.content.ListResponseMapper;
import app.content.ProductListHolder;
import app.filter.ProductLoadAction;
import app.content.ResponseMapper;
import app.content.CategoryFetcher;
import app.cart.holder.ItemSource;
import app.feed2.DetailedPostsFragment;
import app.feed2.MediaPostsFragment;
import app.imaging.util.ApiRequest;
import app.imaging.util.ApiRequestHandler;
import app.listing.ProductListLoader;
import app.model.CategoryModel;
import app.model.PostModel;
import app.model.ShopModel;
import app.model.StartPageSection;
import app.model.bookmark.ResultCallback;
import app.model.item.ProductModel;
import app.navigation.LiveDataCache;
import app.navigation.ScreenNavigator;
import app.ui.FilterFragment;
import app.ui.HomeFragment;
import network.ResultSubscriber;
import dto.ProductArgs;
import dto.ScreenArgs;
import app.listener.CartActionListener;
import listener.RefreshListener;
import app.routing.FragmentRequest;
import app.routing.FragmentRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FeedViewModel extends AndroidViewModel implements CartActionListener, RefreshListener {

    /**
     * Load state per section slot, keyed by the slot index widened to long. checkLoadMore asks for
     * a new page only while a slot's state equals LoadState.ofLoaded(); addLoadingItem sets
     * Loading, and addPage sets Loaded or NotFound.
     */
    public HashMap<Long, app.model.bookmark.LoadState> loadStates = new HashMap<>();
    /**
     * Set true for a slot by addPage when a page returns fewer than 30 rows; from then on
     * checkLoadMore never requests that slot again.
     */
    public HashMap<Long, Boolean> endReached = new HashMap<>();
    // page loading states
    public androidx.databinding.ObservableBoolean loadingState = new androidx.databinding.ObservableBoolean(true);
    /**
     * Set true by the onError and onItemsLoaded handlers of every callback, and cleared only by
     * the try_again click.
     */
    public androidx.databinding.ObservableBoolean errorState = new androidx.databinding.ObservableBoolean(false);
    /**
     * One-shot event with the category_id of a tapped section header, sent just before
     * HomeFragment is opened.
     */
    public SingleLiveEvent<HashMap<String, Object>> headerParams = new SingleLiveEvent<>();
    public ListFetchers listFetchers = new ListFetchers();
    /**
     * The callbacks change this same list in place and then call setValue with it, because an
     * in-place change alone does not notify observers.
     */
    public MutableLiveData<List<StartPageSection>> sectionsLiveData;
    public ResultCallback shopCallback, productCallback, eventCallback, bannerCallback;
    /**
     * Null until bannerCallback succeeds; loadAll reads it only once loadedFeed is true.
     */
    public List<CategoryModel> recommendations;
    public ProductListHolder productHolder = new ProductListHolder();
    public ProductListLoader eventRepository = new ProductListLoader();
    public CategoryFetcher bannerRepository = new CategoryFetcher();
    /**
     * loadAll skips each request whose flag is already true, so a retry after a partial failure
     * repeats only the missing requests; updateLoadingFlag keeps loadingState true until all four
     * flags are set.
     */
    public boolean loadedFeed;
    public boolean loadedEvents;
    public boolean loadedProducts;
    public boolean loadedShops;
    /**
     * Category ids requested but not yet loaded. loadSection removes an id on success, and a
     * pending 58 or 59 keeps loadingState true.
     */
    public HashSet<Long> pendingIds = new HashSet<>();
    /** The same states under the names the products layout binds: loading, and the retry row. */
    public final androidx.databinding.ObservableBoolean loading = loadingState;
    public final androidx.databinding.ObservableBoolean showMore = errorState;

    public FeedViewModel(Application application) {
        super(application);
        // empty sections by view type, filled in by the callbacks below
        sectionsLiveData = new MutableLiveData<>(new ArrayList<>());
        // The slot order matters, because the callbacks replace slots by index (0 to 4). Slots 3
        // and 4 both use render type 17 and are filled by loadSection.
        sectionsLiveData.getValue().add(new StartPageSection(15, new ArrayList<>()));
        sectionsLiveData.getValue().add(new StartPageSection(16, new ArrayList<>()));
        sectionsLiveData.getValue().add(new StartPageSection(18, new ArrayList<>()));
        sectionsLiveData.getValue().add(new StartPageSection(17, new ArrayList<>()));
        sectionsLiveData.getValue().add(new StartPageSection(17, new ArrayList<>()));
        sectionsLiveData.setValue(sectionsLiveData.getValue());

        // Fills slot 1 with the new shops.
        shopCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<ShopModel> fetchedShops = (List<ShopModel>) o;
                loadedShops = true;
                for (ShopModel item : fetchedShops) {
                    // Each shop row gets render type 16, the same as the section it goes into.
                    item.viewRenderType = 16;
                }
                // Wraps a copy of the fetched list, so the section does not share the list object
                // returned by the request.
                sectionsLiveData.getValue().set(1, new StartPageSection(16, new ArrayList<>(fetchedShops)));
                sectionsLiveData.setValue(sectionsLiveData.getValue());
                updateLoadingFlag(FeedViewModel.this);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
                // An onItemsLoaded call is handled the same way as an error: the spinner stops and
                // the retry row shows.
                loadingState.set(false);
                errorState.set(true);
            }

            @Override
            public void onError(Throwable e) {
                loadingState.set(false);
                errorState.set(true);
            }

        };

        // Fills slot 0 with the recommended shops and stamps each with render type 15; setting
        // loadedProducts lets loadAll skip this request on a retry.
        productCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<ShopModel> fetchedProducts = (List<ShopModel>) o;
                loadedProducts = true;
                for (ShopModel item : fetchedProducts) {
                    item.viewRenderType = 15;
                }
                sectionsLiveData.getValue().set(0, new StartPageSection(15, new ArrayList<>(fetchedProducts)));
                sectionsLiveData.setValue(sectionsLiveData.getValue());
                updateLoadingFlag(FeedViewModel.this);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
                loadingState.set(false);
                errorState.set(true);
            }

            @Override
            public void onError(Throwable e) {
                loadingState.set(false);
                errorState.set(true);
            }

        };

        // Fills slot 2 with render type 18; unlike the shop callbacks, it does not stamp the rows.
        eventCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<ProductModel> fetchedEvents = (List<ProductModel>) o;
                loadedEvents = true;
                sectionsLiveData.getValue().set(2, new StartPageSection(18, new ArrayList<>(fetchedEvents)));
                sectionsLiveData.setValue(sectionsLiveData.getValue());
                updateLoadingFlag(FeedViewModel.this);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
                loadingState.set(false);
                errorState.set(true);
            }

            @Override
            public void onError(Throwable e) {
                loadingState.set(false);
                errorState.set(true);
            }

        };

        // Stores the categories in recommendations and walks them from last to first. Category 5
        // becomes two sections, slots 3 and 4, loaded from ids 59 and 58 and titled with its name
        // plus that of its child at index 2 or 3; for example "A" with child "B" gives "A, B".
        // Category 5 therefore needs at least four children, or get throws. Any other category is
        // marked pending and loaded through a ShopLoadTask.
        bannerCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<CategoryModel> categoryModels = (List<CategoryModel>) o;
                loadedFeed = true;
                recommendations = categoryModels;
                for (int i = categoryModels.size() - 1; i >= 0; i--) {
                    if (categoryModels.get(i).id == 5L) {
                        // Both ids go into pendingIds before either request starts, so
                        // updateLoadingFlag keeps loadingState true until both loadSection calls
                        // succeed.
                        pendingIds.add(59L);
                        pendingIds.add(58L);
                        loadSection(3, 59L, categoryModels.get(i).name + ", " + categoryModels.get(i).categories.get(2).name);
                        loadSection(4, 58L, categoryModels.get(i).name + ", " + categoryModels.get(i).categories.get(3).name);
                    } else {
                        pendingIds.add(categoryModels.get(i).id);
                        bannerRepository.loadByCategory(categoryModels.get(i).id, new ShopLoadTask(FeedViewModel.this, categoryModels.get(i).id, categoryModels.get(i).name));
                    }
                }
                // loadedFeed is now true, but loadingState stays true while 58 or 59 is still
                // pending.
                updateLoadingFlag(FeedViewModel.this);
            }

            @Override
            public void onItemsLoaded(List itemSources) {
                loadingState.set(false);
                errorState.set(true);
            }

            @Override
            public void onError(Throwable e) {
                loadingState.set(false);
                errorState.set(true);
            }

        };

        // Starts every request as soon as the view model exists, so the first observer may see
        // only the empty seeded sections.
        loadAll();
    }

    /**
     * try_again resets both flags and calls loadAll, which repeats only the unfinished requests.
     * search opens FilterFragment in the full-screen container with default ScreenArgs.
     */
    public void onViewClick(int id) {
        if (id == R.id.try_again) {
            loadingState.set(true);
            errorState.set(false);
            loadAll();
        } else if (id == R.id.search) {
            String canonicalName = MainActivity.class.getCanonicalName();
            FragmentRequest.Builder builder = new FragmentRequest.Builder(canonicalName);
            builder.fragmentClass = FilterFragment.class;
            builder.closePrevious = true;
            builder.setArguments(new ScreenArgs(0.0, 0.0, null, null, false, false, false, null, null, null, null));
            builder.addToBackStack = true;
            builder.containerId = R.id.full_screen;
            LiveDataCache.appendEntry(builder.build());
        }
    }

    /**
     * groupPosition is the section slot and position is the row within that section.
     */
    @Override
    public void onNestedItemClick(int id, int groupPosition, int position) {
        if (R.id.open_horizontal_post == id) {
            Long postId = null;
            String postDate = null;
            // the post before the clicked position, if any
            if (position >= 1) {
                // For example, clicking row 3 passes the id and createdAt of row 2. At position 0
                // both stay null, so DetailedPostsFragment gets no start post.
                postId = ((PostModel) sectionsLiveData.getValue().get(groupPosition).list.get(position - 1)).id;
                postDate = ((PostModel) sectionsLiveData.getValue().get(groupPosition).list.get(position - 1)).createdAt;
            }
            FragmentRequest.Builder builder = FragmentRouter.with(MainActivity.class.getCanonicalName()).newRequest();
            builder.fragmentClass = DetailedPostsFragment.class;
            builder.closePrevious = true;
            builder.setArguments(new ProductArgs(postId, postDate, null, null, null, false, true));
            builder.containerId = R.id.content;
            builder.addToBackStack = true;
            LiveDataCache.appendEntry(builder.build());
        } else if (R.id.open_horizontal_product == id) {
            // A product row opens the item editor for that product's id.
            ProductModel selectedProduct = (ProductModel) sectionsLiveData.getValue().get(groupPosition).list.get(position);
            ScreenNavigator.openItemEdit(selectedProduct.id);
        } else if (id == R.id.open_shop) {
            ShopModel selectedShop = (ShopModel) sectionsLiveData.getValue().get(groupPosition).list.get(position);
            ScreenNavigator.openItemPreview(selectedShop.id);
        } else if (id == R.id.shop_open) {
            ShopModel selectedShop = (ShopModel) sectionsLiveData.getValue().get(groupPosition).list.get(position);
            ScreenNavigator.openItemPreview(selectedShop.id);
        } else if (id == R.id.open_product1) {
            // open_product1, 2 and 3 open the product at index 0, 1 and 2 of the tapped shop, so
            // that shop must hold at least that many products.
            ProductModel selectedProduct = (ProductModel) ((ShopModel) sectionsLiveData.getValue().get(groupPosition).list.get(position)).products.get(0);
            ScreenNavigator.openItemEdit(selectedProduct.id);
        } else if (id == R.id.open_product2) {
            ProductModel selectedProduct = (ProductModel) ((ShopModel) sectionsLiveData.getValue().get(groupPosition).list.get(position)).products.get(1);
            ScreenNavigator.openItemEdit(selectedProduct.id);
        } else if (id == R.id.open_product3) {
            ProductModel selectedProduct = (ProductModel) ((ShopModel) sectionsLiveData.getValue().get(groupPosition).list.get(position)).products.get(2);
            ScreenNavigator.openItemEdit(selectedProduct.id);
        }
    }


    @Override
    public void onItemClick(int id, int position) {
        if (id == R.id.view_more) {
            // The video posts section's "more": the full-screen feed of video posts.
            FragmentRequest.Builder builder = FragmentRouter.with(MainActivity.class.getCanonicalName()).newRequest();
            builder.addToBackStack = true;
            builder.fragmentClass = MediaPostsFragment.class;
            builder.closePrevious = true;
            builder.containerId = R.id.content;
            LiveDataCache.appendEntry(builder.build());
            return;
        }
        if (id == R.id.header) {
            HashMap<String, Object> params = new HashMap<>();
            // Here position is a section slot. The category id comes from the section's first row,
            // which loadSection stamped with it.
            params.put("category_id", ((ProductModel) sectionsLiveData.getValue().get(position).list.get(0)).categoryId);
            headerParams.setValue(params);
            FragmentRequest.Builder builder = FragmentRouter.with(MainActivity.class.getCanonicalName()).newRequest();
            builder.addToBackStack = true;
            builder.fragmentClass = HomeFragment.class;
            builder.closePrevious = true;
            builder.hideBottomBar = true;
            builder.containerId = R.id.content;
            LiveDataCache.appendEntry(builder.build());
        }
    }

    /**
     * Treats the last row as the paging placeholder when its getCount() is 1, and removes it. An
     * empty section is left as it is, and the list is published again only when a row was removed.
     */
    public void removeLoadingItem(int layoutId) {
        if (!sectionsLiveData.getValue().get(layoutId).list.isEmpty() && ((ItemSource) sectionsLiveData.getValue().get(layoutId).list.get(sectionsLiveData.getValue().get(layoutId).list.size() - 1)).getCount() == 1) {
            sectionsLiveData.getValue().get(layoutId).list.remove(sectionsLiveData.getValue().get(layoutId).list.size() - 1);
            sectionsLiveData.setValue(sectionsLiveData.getValue());
        }
    }

    /**
     * Each of the four first-page requests is guarded by its own loaded flag, so calling this
     * again after success starts nothing new.
     */
    public void loadAll() {
        //try to load the all required data
        if (!loadedFeed) {
            listFetchers.loadFeed(bannerCallback);
        }
        if (!loadedShops) {
            App.api.getNewShops().enqueue(new ResultSubscriber(shopCallback, ResponseMapper.SHOPS));
        }
        if (!loadedProducts) {
            App.api.getRecommendedShops().enqueue(new ResultSubscriber(productCallback, ListResponseMapper.PRODUCT_SHOPS));
        }
        if (!loadedEvents) {
            App.authManager.restoreSession(new RequestTask(new ApiRequest(FeedViewModel.this, 10), new ApiRequestHandler(FeedViewModel.this, 16)));
        }
        if (loadedFeed && (pendingIds.contains(59L) || pendingIds.contains(58L))) {
            // Category 5 reloads both of its sections while either of them is still pending.
            pendingIds.add(5L);
        }
        // Walks recommendations from last to first and reissues the request for each pending
        // category. For id 5, the id is removed from pendingIds and both the 59 and 58 sections
        // are reloaded.
        if (loadedFeed && !pendingIds.isEmpty()) {
            for (int i = recommendations.size() - 1; i >= 0; i--) {
                if (pendingIds.contains(recommendations.get(i).id)) {
                    if (recommendations.get(i).id == 5L) {
                        pendingIds.remove(5L);
                        loadSection(3, 59L, recommendations.get(i).name + ", " + recommendations.get(i).categories.get(2).name);
                        loadSection(4, 58L, recommendations.get(i).name + ", " + recommendations.get(i).categories.get(3).name);
                    } else {
                        bannerRepository.loadByCategory(recommendations.get(i).id, new ShopLoadTask(FeedViewModel.this, recommendations.get(i).id, recommendations.get(i).name));
                    }
                }
            }
        }
    }

    /**
     * Gets the scroll state of one section. It returns early when no row is fully visible (-1) and
     * for slots 0 and 1, and seeds endReached and loadStates the first time a slot is seen. A page
     * is requested when visible + last >= total - 5. For example, with 4 visible and total 30,
     * last 21 gives 25 >= 25 and loads, while last 20 gives 24 and does not.
     */
    public void checkLoadMore(int layoutId, int visibleItemCount, int totalItemCount, int lastCompletelyVisibleItemPosition) {
        if (lastCompletelyVisibleItemPosition == -1)
            return;
        // first product items are managed by - loadAll()
        if (layoutId <= 1)
            return;
        // iniate false value when sectionId first entered
        if (endReached.get((long) layoutId) == null) {
            endReached.put((long) layoutId, false);
        }
        if (loadStates.get((long) layoutId) == null) {
            loadStates.put((long) layoutId, app.model.bookmark.LoadState.ofLoaded());
        }
        // should load new page1
        if ((visibleItemCount + lastCompletelyVisibleItemPosition >= totalItemCount - 5 && !endReached.get((long) layoutId) && loadStates.get((long) layoutId).equals(app.model.bookmark.LoadState.ofLoaded()))) {
            // Slot 2 uses its last row's id and createdAt as the cursor and runs the page request
            // after the session is restored, with ProductPageLoadTask handling the result.
            if (layoutId == 2) {
                ProductPageLoadTask callback = new ProductPageLoadTask(FeedViewModel.this);
                Long lastPost = ((PostModel) sectionsLiveData.getValue().get(2).list.get(sectionsLiveData.getValue().get(2).list.size() - 1)).id;
                String lastPostDate = ((PostModel) sectionsLiveData.getValue().get(2).list.get(sectionsLiveData.getValue().get(2).list.size() - 1)).createdAt;
                // The cursor must be read before this call, because afterwards the last row is the
                // placeholder.
                addLoadingItem(2);
                App.authManager.restoreSession(new RequestTask(new ProductLoadAction(FeedViewModel.this, lastPost, lastPostDate, callback), new ProductLoadTask(FeedViewModel.this, lastPost, lastPostDate, callback)));
            } else {
                // Other slots take the category id from row 0 and the cursor from the last row,
                // send them as category_id, start_id and start_date to searchProducts, and let
                // SectionLoadTask handle the page.
                Long categoryId = ((ProductModel) sectionsLiveData.getValue().get(layoutId).list.get(0)).categoryId;
                Long postId = ((ProductModel) sectionsLiveData.getValue().get(layoutId).list.get(sectionsLiveData.getValue().get(layoutId).list.size() - 1)).id;
                String postDate = ((ProductModel) sectionsLiveData.getValue().get(layoutId).list.get(sectionsLiveData.getValue().get(layoutId).list.size() - 1)).createdAt;
                addLoadingItem(layoutId);
                SectionLoadTask sectionCallback = new SectionLoadTask(FeedViewModel.this, layoutId);
                HashMap<String, Object> params = new HashMap<>();
                params.put("category_id", categoryId);
                params.put("start_id", postId);
                params.put("start_date", postDate);
                App.api.searchProducts(params).enqueue(new ResultSubscriber(sectionCallback, ListResponseMapper.CATEGORY_PRODUCTS));
            }
        }
    }

    //display loading items
    public void addLoadingItem(int layoutId) {
        // Removes any earlier placeholder first, so a section holds at most one. The Loading state
        // then blocks checkLoadMore from starting a second request for this slot.
        removeLoadingItem(layoutId);
        // prevent redundant adapter loading
        loadStates.put((long) layoutId, app.model.bookmark.LoadState.ofLoading());
        sectionsLiveData.getValue().set(layoutId, new StartPageSection(sectionsLiveData.getValue().get(layoutId).viewRenderType, sectionsLiveData.getValue().get(layoutId).list));
        // Placeholder row with id -1. It goes at the end, where removeLoadingItem looks for it.
        sectionsLiveData.getValue().get(layoutId).list.add(new ProductModel(-1L, null, 0, null, null, false, null, null, null, false, false, 0, 0.0F, null, null, null,
                null, null, 1, null, null, null, null, null, false, null, false, false, false, false));
        // Replaces the slot with a new section that wraps a copy of the list, so the published
        // slot holds a new list object rather than the one just changed.
        sectionsLiveData.getValue().set(layoutId, new StartPageSection(sectionsLiveData.getValue().get(layoutId).viewRenderType, new ArrayList<>(sectionsLiveData.getValue().get(layoutId).list)));
        sectionsLiveData.setValue(sectionsLiveData.getValue());
    }

    //add page results to live data
    public void addPage(int layoutId, List<Object> allShops) {
        // markLoaded first removes the placeholder and resets the state to Loaded. An empty page
        // on an empty section sets NotFound, which stops paging because checkLoadMore needs
        // Loaded. Otherwise a page of under 30 rows sets endReached: a page of 12 ends paging,
        // while a page of 30 lets it continue. The rows are then appended and the slot is
        // republished as a copy.
        markLoaded(layoutId);
        // previously there were no items and now we also have no result
        if (allShops.size() == 0 && sectionsLiveData.getValue().get(layoutId).list.size() == 0) {
            removeLoadingItem(layoutId);
            loadStates.put((long) layoutId, app.model.bookmark.LoadState.ofNotFound());
        } else if (allShops.size() < 30) {
            endReached.put((long) layoutId, true);
        }
        sectionsLiveData.getValue().set(layoutId, new StartPageSection(sectionsLiveData.getValue().get(layoutId).viewRenderType, sectionsLiveData.getValue().get(layoutId).list));
        sectionsLiveData.getValue().get(layoutId).list.addAll(allShops);
        sectionsLiveData.getValue().set(layoutId, new StartPageSection(sectionsLiveData.getValue().get(layoutId).viewRenderType, new ArrayList<>(sectionsLiveData.getValue().get(layoutId).list)));
        sectionsLiveData.setValue(sectionsLiveData.getValue());
    }

    /**
     * Removes the placeholder row and marks the slot ready for the next page.
     */
    public void markLoaded(int layoutId) {
        removeLoadingItem(layoutId);
        loadStates.put((long) layoutId, app.model.bookmark.LoadState.ofLoaded());
    }

    /**
     * Static, so the callbacks pass FeedViewModel.this. The result is true while any of the four
     * flags is false or category 58 or 59 is pending; for example, with everything loaded but 59
     * pending it is still true. Other pending category ids do not count.
     */
    public static void updateLoadingFlag(FeedViewModel viewModel) {
        viewModel.loadingState.set(!viewModel.loadedFeed || !viewModel.loadedEvents || !viewModel.loadedProducts || !viewModel.loadedShops
                || viewModel.pendingIds.contains(58L) || viewModel.pendingIds.contains(59L));
    }

    /**
     * Loads one category into slot layoutId and removes its id from pendingIds on success. Only
     * with at least 3 products does it fill the slot with render type 17 and write the title and
     * category id onto the first product, which header clicks and checkLoadMore read back. With
     * fewer products the slot keeps its empty section. The loading flag is recomputed in both
     * cases.
     */
    public void loadSection(final int layoutId, final Long id, final String name) {
        bannerRepository.loadByCategory(id, new ResultCallback() {
            @Override
            public void onItemsLoaded(List productModels) {
                loadingState.set(false);
                errorState.set(true);
            }

            @Override
            public void onSuccess(Object o) {
                List<ProductModel> productModels = (List<ProductModel>) o;
                pendingIds.remove(id);
                if (productModels.size() >= 3) {
                    productModels.get(0).category = name;
                    productModels.get(0).categoryId = id;
                    sectionsLiveData.getValue().set(layoutId, new StartPageSection(17, new ArrayList<>(productModels)));
                    sectionsLiveData.setValue(sectionsLiveData.getValue());
                }
                updateLoadingFlag(FeedViewModel.this);
            }

            @Override
            public void onError(Throwable e) {
                loadingState.set(false);
                errorState.set(true);
            }

        });
    }
}
