/*
 * Converts product responses into view models and copies them. fromResponseList maps each product
 * through fromResponse, which fills every field positionally through the all-args constructor and
 * then sets the previews and the currency code of each option and option value. copy builds a new
 * model from the current field values. The id and render type are exposed through the ItemSource
 * methods.
 */
package app.model.item;

import app.cart.holder.ItemSource;
import app.model.ContentModel;
import app.model.ShopModel;
import app.util.AppUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.Product;
import product.ProductPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * Product model.
 */
@Data
@lombok.Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductModel implements ItemSource {
    /**
     * Lombok's all-args constructor takes parameters in this declaration order, and fromResponse
     * and copy call it positionally, so reordering fields shifts the arguments; same-typed
     * neighbours such as the description strings or the boolean flags would swap with no compile
     * error.
     */
    public Long id;
    public String name;
    public int selectedCarouselIndexPage;

    public Double price;
    public List<ContentModel> contents;

    public boolean isPersonalized;

    public String description;
    public String translatedDescription;
    public String originalDescription;

    public boolean isFreeDomesticDelivery;
    public boolean isFreeWorldwideDelivery;

    public int reviews;
    public float stars;

    public Long categoryId;
    public String category;
    public List<ProductOptionModel> productOptionList;

    public String currencyCode;

    public ShopModel shop;

    public int viewRenderType;

    public Long shopId;

    public String createdAt;
    public String localDate;

    public String preview;

    public List<ProductPreviewModel> previews;

    public boolean isHandmade;

    public List<ProductModel> shopProducts;

    public boolean isDescriptionTranslated;
    public boolean isAddedToBookmark;
    public boolean isAddedToCart;

    public boolean isSimilarProductNotExist;

    /**
     * Keeps the input order, one model per product; the list must be non-null since it is iterated
     * directly.
     */
    public static List<ProductModel> fromResponseList(List<Product> list){
        List<ProductModel> productModels=new ArrayList<>();
        for(Product product:list)
            productModels.add(ProductModel.fromResponse(product));
        return productModels;
    }

    public static ProductModel fromResponse(Product response){
        // Missing contents are replaced on the caller's response object itself, so the response is
        // changed as a side effect.
        if(response.getContents() == null)
            response.setContents(new ArrayList<>());

        // The raw description fills both description and originalDescription while
        // translatedDescription starts null; carousel page and render type start at 0, previews
        // and shopProducts at null, and all four flags at false.
        ProductModel productModel = new ProductModel(
                response.getId(),
                response.getName(),
                0, // default selected index set to 0
                response.getPrice(),
                ContentModel.fromResponses(response.getContents()),
                response.isPersonalized(),
                response.getDescription(),
                null,
                response.getDescription(),
                response.isFreeDomesticDelivery(),
                response.isFreeWorldwideDelivery(),
                response.getReviews(),
                response.getStars(),
                response.getCategoryId(),
                response.getCategory(),
                ProductOptionModel.fromResponseList(response.getProductOptions()),
                response.getCurrencyCode(),
                ShopModel.from(response.getShop()),
                0,
                response.getShopId(),
                response.getCreatedAt(),
                AppUtils.formatDisplayDateTime(response.getCreatedAt(), true),
                response.getPreview(),
                null,
                response.isHandmade(),
                null,
                false,
                false,
                false,
                false
        );

        if(response.getShop() != null)
            productModel.setShop(ShopModel.from(response.getShop()));

        // Without response previews the field stays null; otherwise each preview becomes a model
        // with its width, height and string, in the same order.
        if(response.getPreviews() != null) {
            List<ProductPreviewModel> previewModels = new ArrayList<>();
            for(ProductPreview preview : response.getPreviews())
                previewModels.add(new ProductPreviewModel(
                        preview.getWidth(),
                        preview.getHeight(),
                        preview.getPreview()
                ));
            productModel.setPreviews(previewModels);
        }

        // Options from ProductOptionModel.fromResponseList carry a null currency code, so the
        // product's currency is copied onto each option and each of its values.
        if(response.getProductOptions() != null)
            for(ProductOptionModel productOptionModel : productModel.getProductOptionList()){
                productOptionModel.setCurrencyCode(response.getCurrencyCode());
                for(ProductOptionValueModel optionModel : productOptionModel.getProductOptionValues())
                    optionModel.setCurrencyCode(response.getCurrencyCode());
            }

        return productModel;
    }

    /**
     * The copy is shallow: its lists and shop object are the same references as the original's, so
     * editing them affects both models.
     */
    public ProductModel copy(){
        return new ProductModel(
                this.getId(),
                this.getName(),
                this.getSelectedCarouselIndexPage(),
                this.getPrice(),
                this.getContents(),
                this.isPersonalized(),
                this.getDescription(),
                this.getTranslatedDescription(),
                this.getOriginalDescription(),
                this.isFreeDomesticDelivery(),
                this.isFreeWorldwideDelivery(),
                this.getReviews(),
                this.getStars(),
                this.getCategoryId(),
                this.getCategory(),
                this.getProductOptionList(),
                this.getCurrencyCode(),
                this.getShop(),
                this.getViewRenderType(),
                this.getShopId(),
                this.getCreatedAt(),
                this.getLocalDate(),
                this.getPreview(),
                this.getPreviews(),
                this.isHandmade(),
                this.getShopProducts(),
                this.isDescriptionTranslated(),
                this.isAddedToBookmark(),
                this.isAddedToCart(),
                this.isSimilarProductNotExist()
        );
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        // The count is the view render type, which is 0 for models from fromResponse unless it is
        // set later.
        return viewRenderType;
    }

}
