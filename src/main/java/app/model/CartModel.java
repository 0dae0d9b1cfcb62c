/*
 * Represents a cart from the server with its totals, status, delivery details, shop and product
 * lines. fromResponse turns a Cart response into this model, converting each cart product with its
 * options and the shop. As an ItemSource the model exposes its id as the item and viewRenderType
 * as the count.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model.item.ProductOptionModel;
import app.model2.Cart;
import app.model2.CartProduct;
import app.util.AppUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public final class CartModel implements ItemSource {

    public Long id;
    public String createdAt;
    private BigDecimal totalPrice;
    public String statusUpdatedAt;
    public List<CartProductModel> products;
    public String currencyCode;
    private int status;
    private BigDecimal deliveryPrice;
    private String deliveryAddress, rejectionReason;
    public ShopModel shop;
    /**
     * Returned by getCount; fromResponse sets it to 0, so any other value must be set afterwards
     * through the setter.
     */
    private int viewRenderType;

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return viewRenderType;
    }

    /**
     * Builds a new products list, and res.getCartProducts() must be non-null. createdAt is stored
     * already formatted for display, while statusUpdatedAt keeps the raw value.
     */
    public static CartModel fromResponse(Cart res) {

        final List<CartProductModel> products = new ArrayList<>();
        for (final CartProduct item : res.getCartProducts()) {
            // The response price fills both totalPrice and price, so each line starts with a total
            // equal to the unit price whatever its piece count, e.g. piece 3 at price 10 gives
            // totalPrice 10.
            products.add(new CartProductModel(
                    item.getId(), item.getPiece(), item.getName(), item.getPreview(),
                    item.getPrice(), item.getPrice(), item.getShopId(), item.getCurrencyCode(),
                    ProductOptionModel.fromResponseList(item.getProductOptions()),item.isPersonalized()));
        }

        return new CartModel(
                res.getId(),
                AppUtils.formatDisplayDateTime(res.getCreatedAt(), true),
                res.getTotalPrice(),
                res.getStatusUpdatedAt(),
                products,
                res.getCurrencyCode(),
                res.getStatus(),
                res.deliveryPrice,
                res.getDeliveryAddress(),
                res.getRejectionReason(),
                ShopModel.from(res.getShop()),
                0);
    }
}
