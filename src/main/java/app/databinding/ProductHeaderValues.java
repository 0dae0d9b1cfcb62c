package app.databinding;

import app.model.ContentModel;
import app.model.item.ProductModel;
import app.model.item.ProductOptionModel;

import java.util.List;

/**
 * The product header's reading of a ProductModel, under the names ProductDetailBinding3 binds:
 * taken afresh from the product on every binding pass, so it never lags behind the model.
 */
public final class ProductHeaderValues {
    public final String name;
    public final String currency;
    public final Double originalPrice;
    public final List<ContentModel> content;
    public final boolean inCart;
    public final List<ProductModel> sameShop;
    public final boolean inBookmark;
    public final List<ProductOptionModel> options;
    public final boolean translated;
    public final int review;
    public final String categoryName;
    public final String description;
    public final float rating;
    public final boolean handmade;
    public final String shortDescription;
    public final boolean notSameTag;

    public ProductHeaderValues(ProductModel product) {
        this.name = product.name;
        this.currency = product.currencyCode;
        this.originalPrice = product.price;
        this.content = product.contents;
        this.inCart = product.isAddedToCart;
        this.sameShop = product.shopProducts;
        this.inBookmark = product.isAddedToBookmark;
        this.options = product.productOptionList;
        this.translated = product.isDescriptionTranslated;
        this.review = product.reviews;
        this.categoryName = product.category;
        this.description = product.description;
        this.rating = product.stars;
        this.handmade = product.isHandmade;
        this.shortDescription = product.localDate;
        this.notSameTag = product.isSimilarProductNotExist;
    }

    /** A null product reads as null, which the binding shows as its empty defaults. */
    public static ProductHeaderValues of(ProductModel product) {
        return product == null ? null : new ProductHeaderValues(product);
    }
}
