/*
 * Abstract binding base for a video post or product detail screen. It stores fifteen views passed
 * in by an implementation, plus a ClickPresenter, a ShopModel and a ProductModel. Two further sets
 * of non-final names, one for a product header and one for a product detail layout, are pointed at
 * those same fifteen view objects in the constructor, so a view can be reached under up to three
 * names. Implementations provide setPresenter, setVideo and setDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ShopModel;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

import com.welsatec.marketplace.mvvm.view.adapter.base.VideoRecyclerView;

public abstract class BaseVideoPostBinding extends ViewDataBinding {

    public final static int sLayoutId = 0;
    public final TextView titleView;
    public final ImageButton backButton;
    public final VideoRecyclerView videoList;
    public final TextView subtitleView;
    public final LinearLayout loadingContainer;
    public final ProgressBar progressBar;
    public final ImageView avatarView;
    public final ImageButton shareButton;
    public final TextView nameView;
    public final LinearLayout contentContainer;
    public final RecyclerView contentList;
    public final LinearLayout footer;
    public final RecyclerView relatedList;
    public final TextView countView;
    public final ImageView coverView;
    public ClickPresenter presenter;
    /**
     * video holds a ShopModel and detail holds a ProductModel, matching the types that setVideo
     * and setDetail take.
     */
    public ShopModel video;
    public ProductModel detail;
    /** The product header's names for its views: the carousel, its page indicator, the expand
     * button, the option list, the other shop products and the marquee name; description is
     * set by the impl. */
    public VideoRecyclerView imageList;
    public ProgressBar pageIndicator;
    public ImageView expandButton;
    public RecyclerView optionList;
    public RecyclerView shopProductsList;
    public TextView selectedTab;
    public TextView description;
    /** The product detail impl's names for the same views, in layout order: the shop row, the
     * menu, the action row, bookmark, cart, info, the name, short description, translate and
     * the review row; product and shop are its bound models. */
    public LinearLayout shopLayout;
    public ImageButton menuButton;
    public LinearLayout actionLayout;
    public ImageButton bookmarkButton;
    public TextView cartButton;
    public ImageView infoImage;
    public TextView nameText;
    public TextView shortDescriptionText;
    public TextView translateText;
    public LinearLayout reviewLayout;
    /**
     * Only views are assigned in the constructor, so product and shop start out null.
     */
    public ProductModel product;
    public ShopModel shop;

    public BaseVideoPostBinding(Object _bindingComponent, View _root, TextView titleView, ImageButton backButton, VideoRecyclerView videoList, TextView subtitleView, LinearLayout loadingContainer, ProgressBar progressBar, ImageView avatarView, ImageButton shareButton, TextView nameView, LinearLayout contentContainer, RecyclerView contentList, LinearLayout footer, RecyclerView relatedList, TextView countView, ImageView coverView) {
        // Zero observable local fields are reserved.
        super(_bindingComponent, _root, sLayoutId);
        this.titleView = titleView;
        this.backButton = backButton;
        this.videoList = videoList;
        this.subtitleView = subtitleView;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.avatarView = avatarView;
        this.shareButton = shareButton;
        this.nameView = nameView;
        this.contentContainer = contentContainer;
        this.contentList = contentList;
        this.footer = footer;
        this.relatedList = relatedList;
        this.countView = countView;
        this.coverView = coverView;
        // Header aliases: imageList is videoList, pageIndicator is progressBar, expandButton is
        // coverView, optionList is contentList, shopProductsList is relatedList and selectedTab is
        // nameView. description is not assigned here and starts null.
        this.imageList = videoList;
        this.pageIndicator = progressBar;
        this.expandButton = coverView;
        this.optionList = contentList;
        this.shopProductsList = relatedList;
        this.selectedTab = nameView;
        // Detail aliases: shopLayout is loadingContainer, menuButton is shareButton, actionLayout
        // is contentContainer, bookmarkButton is backButton, cartButton is titleView, infoImage is
        // avatarView, nameText is nameView (as selectedTab is), shortDescriptionText is
        // subtitleView, translateText is countView and reviewLayout is footer.
        this.shopLayout = loadingContainer;
        this.menuButton = shareButton;
        this.actionLayout = contentContainer;
        this.bookmarkButton = backButton;
        this.cartButton = titleView;
        this.infoImage = avatarView;
        this.nameText = nameView;
        this.shortDescriptionText = subtitleView;
        this.translateText = countView;
        this.reviewLayout = footer;
    }

    public abstract void setPresenter(ClickPresenter presenter);

    public abstract void setVideo(ShopModel video);

    public abstract void setDetail(ProductModel detail);
}
