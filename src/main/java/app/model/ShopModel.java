/*
 * Converts shop responses into ShopModels, one at a time or as a list. Each conversion copies
 * every field, maps the products and sets the row type to 0. As an ItemSource, a ShopModel gives
 * its id as the item and its row type as the count.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model.item.ProductModel;
import app.model2.Shop;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Shop model: the fields of app.model2.Shop, its products as ProductModels and the row type it is
 * shown with (0 for a shop; placeholder rows use other types).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ShopModel implements ItemSource {
    public Long id;
    public String name;
    public String website;
    public boolean isVerified;
    public int subscribers;
    public int publications;
    public String logo;
    public String email;
    public String about;
    public String returnAndExchange;
    public String payment;
    public String delivery;
    public String shippingAddress;
    public String country;
    public Long countryId;
    public int deals;
    public int reviews;
    public float stars;
    public String currencyCode;
    public String currency;
    public List<ProductModel> products;
    public String createdAt;
    public Long affiliateProgramId;
    public boolean isAffiliateProgramExist;
    /**
     * The from method always sets 0. Any other value has to come through the builder, a setter or
     * the public field.
     */
    public int viewRenderType;

    /**
     * A null shop gives null; a shop without products gets an empty product list.
     */
    public static ShopModel from(Shop shop) {
        if (shop == null) {
            return null;
        }
        // A null product list becomes a new empty list, so code reading products from a shop built
        // here needs no null check.
        List<ProductModel> products = shop.products != null ? ProductModel.fromResponseList(shop.products) : new ArrayList<>();
        // The arguments follow the field order that the Lombok all-args constructor takes, so
        // adding or moving a field means changing this call.
        return new ShopModel(shop.id, shop.name, shop.website, shop.isVerified(), shop.subscribers, shop.publications,
                shop.logo, shop.email, shop.about, shop.returnAndExchange, shop.payment, shop.delivery,
                shop.shippingAddress, shop.country, shop.countryId, shop.deals, shop.reviews, shop.stars,
                shop.currencyCode, shop.currency, products, shop.createdAt, shop.affiliateProgramId,
                shop.affiliateProgramExist, 0);
    }

    public static List<ShopModel> fromList(List<Shop> shops) {
        List<ShopModel> models = new ArrayList<>();
        // A null entry gives a null model in the same place, but a null list throws.
        for (Shop shop : shops) {
            models.add(from(shop));
        }
        return models;
    }

    @Override
    public Object getItem() {
        return id;
    }

    /**
     * Reports the view render type.
     */
    @Override
    public int getCount() {
        return viewRenderType;
    }
}
