package app.content;

import app.imaging.util.ResultMapper;
import com.welsatec.marketplace.App;
import app.model.item.ProductModel;
import app.model.bookmark.DataSource;
import app.model.bookmark.ResultCallback;
import product.Product;
import network.ResultSubscriber;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the products of a category.
 */
public final class CategoryFetcher {

    public DataSource<List<Product>, List<ProductModel>> categoriesLoader;

    /**
     * Searches with a filter map holding only the category id.
     */
    public void loadByCategory(Long categoryId, ResultCallback<List<ProductModel>> callback) {
        // The map holds exactly one entry. A null categoryId is stored as a null value, since
        // HashMap allows it.
        HashMap<String, Object> field = new HashMap<>();
        field.put("category_id", categoryId);
        // sourceListMapper is kind 0, which converts the response list with
        // ProductModel.fromResponseList.
        App.api.searchProducts(field).enqueue(new ResultSubscriber(callback, ListResponseMapper.sourceListMapper));
    }

    /**
     * Loads the products for the category and the two further request
     * parameters.
     */
    public void loadFiltered(Long categoryId,
                             Long secondPageInfo,
                             String secondPageProgress,
                             ResultCallback<List<ProductModel>> callback) {
        // No loader or page state is kept. Each call sends one request with the given parameters.
        App.api.getShopProducts(categoryId, secondPageInfo, secondPageProgress)
                .enqueue(new ResultSubscriber(callback, ResultMapper.productPageMapper));
    }
}
