/*
 * Binds the product detail header: an image and video carousel with snapping and a page indicator,
 * an expandable description, an optional personalization options list and an optional row of the
 * shop's other products. Full setup runs through bindHeader, and once setup is done, partial
 * rebinds with a change Bundle only refresh the detail and description. Two flags on the delegate
 * instance, headerBound and hasOptions, record that setup. Because they belong to the delegate
 * rather than the holder, carousel and options setup happen only for the first product with a
 * non-null id.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

import app.cart.holder.DiffAdapter;
import app.cart.holder.ItemSource;
import app.cart.holder.ItemRenderer;
import app.cart.holder.VideoViewHolder;
import app.imaging.util.ApiRequestHandler;
import app.imaging.util.DispatchCallback;
import app.model.item.ProductModel;
import app.databinding.BaseVideoPostBinding;
import app.listener.CartActionListener;

public final class ProductHeaderDelegate extends ItemRenderer {

    public boolean partialBound;

    /** The listener. */
    public CartActionListener eventHandler;
    public android.content.Context context;

    public ProductHeaderDelegate(CartActionListener eventHandler, android.content.Context context) {
        this.eventHandler = eventHandler;
        this.context = context;
    }

    /**
     * Binds.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, ItemSource item) {
        VideoViewHolder<BaseVideoPostBinding> holder = (VideoViewHolder<BaseVideoPostBinding>) viewHolder;
        bindHeader(holder, (ProductModel) item);
    }

    /**
     * Falls back to a full bindHeader until both flags are set. After that it only refreshes the
     * parts named by keys in arg, which must then be non-null.
     */
    @Override
    public void onBindPartial(RecyclerView.ViewHolder viewHolder, ItemSource item, Bundle arg) {
        VideoViewHolder<BaseVideoPostBinding> holder = (VideoViewHolder<BaseVideoPostBinding>) viewHolder;
        ProductModel product = (ProductModel) item;

        if (!hasOptions || !headerBound) {
            bindHeader(holder, product);
            return;
        }
        if (arg.containsKey("isAddedToBookmark") || arg.containsKey("isAddedToCart") || arg.containsKey("description")) {
            holder.binding.setDetail(product);
        }
        // A changed description posts a LineCountRunnable with mode 1, where the initial bind uses
        // mode 0.
        if (arg.containsKey("description")) {
            holder.binding.description.setText(product.description);
            holder.binding.description.post(new LineCountRunnable(this, holder, 1));
        }
        holder.binding.setDetail(product);
    }

    /**
     * Creates view holder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        BaseVideoPostBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_product_header, viewGroup, false);

        return new VideoViewHolder<BaseVideoPostBinding>(binding.getRoot());
    }

    /**
     * headerBound is set on the first bind of a product that has an id, and hasOptions only once
     * shopProducts has been bound; both stay true for the delegate's lifetime.
     */
    public boolean headerBound, hasOptions;

    public void bindHeader(VideoViewHolder<BaseVideoPostBinding> holder, ProductModel product) {
        // Skipped for products without an id and for every call after the first successful setup,
        // so later calls leave the carousel and options list as they are.
        if (product.id != null && !headerBound) {
            headerBound = true;
            VideoRecyclerView imageList = holder.binding.imageList;
            DiffAdapter adapter = new DiffAdapter<>();

            LinearLayoutManager layoutManager = new LinearLayoutManager(imageList.getContext(), LinearLayoutManager.HORIZONTAL, false);

            // The carousel adapter can render both the video and the image items in
            // product.contents.
            adapter.registerRenderer(new VideoAdapter(new DispatchCallback(this, holder, 17)));

            adapter.registerRenderer(new ImageItemAdapter(new ItemListenerAdapter(this, holder)));

            imageList.setAdapter(adapter);
            imageList.setLayoutManager(layoutManager);
            adapter.submitList(product.contents);
            // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
            // already has an OnFlingListener, so any earlier listener is cleared first.
            imageList.setOnFlingListener(null);
            // Detach the snap helper first, then attach it to the image list
            androidx.recyclerview.widget.SnapHelper pagerSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(null);
            pagerSnapHelper.attachToRecyclerView(imageList);
            // Removes listeners left by an earlier bind, so only one PageScrollListener tracks
            // this carousel.
            imageList.clearOnScrollListeners();

            imageList.addOnScrollListener(new PageScrollListener(layoutManager, imageList, product, holder));

            // Restores the page saved by PageScrollListener. The indicator uses the same index
            // plus one: 4 contents and saved page 0 give max 4 and progress 1.
            imageList.scrollToPosition(product.selectedCarouselIndexPage);

            holder.binding.pageIndicator.setMax(product.contents.size());
            holder.binding.pageIndicator.setProgress(product.selectedCarouselIndexPage + 1);
            holder.binding.setVideo(product.shop);
            holder.binding.setDetail(product);
            holder.binding.description.setText(product.description);
            // post puts the LineCountRunnable on the view's message queue instead of running it
            // while the text is being set.
            holder.binding.description.post(new LineCountRunnable(this, holder, 0));


            // Only personalized products get the vertical options list, with one
            // ProductOptionDelegate row per option.
            if (product.isPersonalized) {
                RecyclerView options = holder.binding.optionList;
                DiffAdapter optionAdapter = new DiffAdapter<>();

                LinearLayoutManager flex = new LinearLayoutManager(options.getContext(), LinearLayoutManager.VERTICAL, false);

                optionAdapter.registerRenderer(new ProductOptionDelegate());

                options.setLayoutManager(flex);
                options.setAdapter(optionAdapter);


                optionAdapter.submitList(product.productOptionList);


            }


        }


        // Everything from here runs on every bind, whether or not the carousel was set up.
        holder.binding.selectedTab.setSelected(true);
        holder.binding.setPresenter(new ItemListenerAdapter(this, holder));


        // One ClickHandler instance serves both the description text and the expand button.
        ClickHandler clickHandler = new ClickHandler(this, holder, 3);
        holder.binding.description.setOnClickListener(clickHandler);
        holder.binding.expandButton.setOnClickListener(clickHandler);

        if (product.shopProducts != null) {

            holder.binding.setDetail(product);
        

            RecyclerView list = holder.binding.shopProductsList;
            DiffAdapter adapter = new DiffAdapter<>();

            adapter.registerRenderer(new SmallProductDelegate(new ApiRequestHandler(this, 9), false));

            // Each shop product card takes about 1/2.7 of the row's width, as
            // ItemWidthLayoutManager sets it.
            ItemWidthLayoutManager widthLayout = new ItemWidthLayoutManager(holder.binding.getRoot().getContext());

            list.setAdapter(adapter);
            list.setLayoutManager(widthLayout);



            adapter.submitList(product.shopProducts);
            // Only this branch sets hasOptions, so a product without shopProducts keeps sending
            // partial rebinds to a full bind.
            hasOptions = true;

        }
    }

}
