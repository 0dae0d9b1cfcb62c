/*
 * Turns an AffiliateProgram response into a flat display model: each field is copied from the
 * response, and the expiration date is formatted for display. fromList sends each element of a
 * list through fromResponse, in order. As an ItemSource, the model reports viewRenderType through
 * getCount and its id through getItem. fromResponse changes its input: a null product list on the
 * response is replaced with an empty one.
 */
package app.model;

import app.cart.holder.ItemSource;

import app.model.item.ProductModel;
import app.model2.AffiliateProgram;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class AffiliateProgramModel implements ItemSource {

    public Long id;

    public String terms;

    public int percentage;

    public String expirationDate;

    public ShopModel shop;

    public List<ProductModel> products;

    public int viewRenderType;

    public String code;

    public boolean isBanned;

    public static AffiliateProgramModel fromResponse(AffiliateProgram affiliateProgram) {

        // The empty list is set on the response object itself, so ProductModel.fromResponseList
        // always gets a list and the caller's object keeps it afterwards.
        if (affiliateProgram.getProducts() == null) affiliateProgram.setProducts(new ArrayList<>());

        String expirationDate = AppUtils.formatDisplayDateTime(affiliateProgram.getExpirationDate(), false);

        Long id = affiliateProgram.getId();

        boolean isBanned = affiliateProgram.isBanned();

        String code = affiliateProgram.getCode();

        List<ProductModel> products = ProductModel.fromResponseList(affiliateProgram.getProducts());

        ShopModel shop = ShopModel.from(affiliateProgram.getShop());

        String terms = affiliateProgram.getTerms();

        int percentage = affiliateProgram.getPercentage();

        // The arguments must follow the field declaration order that the all-args constructor
        // uses. viewRenderType always starts at 0.
        return new AffiliateProgramModel(id, terms, percentage, expirationDate, shop, products, 0, code, isBanned);
    }

    public static List<AffiliateProgramModel> fromList(List<AffiliateProgram> affiliateProgramList) {
        List<AffiliateProgramModel> models = new ArrayList<>();

        // A null list throws NullPointerException from the for-each loop. An empty list gives an
        // empty result.
        for (AffiliateProgram affiliateProgram : affiliateProgramList) models.add(fromResponse(affiliateProgram));

        return models;
    }

    @Override
    public int getCount() {
        // Reports the render type, not a number of items.
        return viewRenderType;
    }

    @Override
    public Object getItem() {
        return id;
    }
}
