/*
 * Turns an Order response into a display-ready order with its products and their options.
 * fromResponse copies the order's scalar fields, formats the creation time, and converts the shop
 * and the optional postal service. It builds one OrderProductModel per order product, each
 * carrying OrderProductOptionModel entries. The constructor leaves postalService null, so
 * fromResponse assigns it afterwards. getItem returns the id, and getCount returns the render
 * type, which fromResponse sets to 0.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Order;
import app.model2.OrderProduct;
import app.model2.OrderProductOption;
import app.util.AppUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class OrderModel implements ItemSource {
    public Long id;
    /**
     * Holds the display string from AppUtils.formatDisplayDateTime, not the raw value from the
     * response.
     */
    private String createdAt;
    public BigDecimal totalPrice;
    private String statusUpdatedAt;
    public List<OrderProductModel> products;

    public String currencyCode;
    public int status;
    public Double deliveryPrice;
    public String deliveryAddress;
    private String deliveryAddressPostalCode;
    private String deliveryAddressCountry;
    public String rejectionReason;
    public BigDecimal sellerTotalPrice;
    public String sellerCurrencyCode;
    public ShopModel shop;
    /**
     * Reported by getCount; fromResponse always passes 0.
     */
    private int viewRenderType;
    public PostalServiceModel postalService;

    /**
     * Takes every field except postalService, which it sets to null; callers that need a postal
     * service must assign the public field after construction.
     */
    public OrderModel(Long id, String createdAt, BigDecimal totalPrice, String statusUpdatedAt,
            List<OrderProductModel> products, String currencyCode, int status, Double deliveryPrice,
            String deliveryAddress, String deliveryAddressPostalCode, String deliveryAddressCountry,
            String rejectionReason, BigDecimal sellerTotalPrice, String sellerCurrencyCode, ShopModel shop,
            int viewRenderType) {
        this.id = id;
        this.createdAt = createdAt;
        this.totalPrice = totalPrice;
        this.statusUpdatedAt = statusUpdatedAt;
        this.products = products;
        this.currencyCode = currencyCode;
        this.status = status;
        this.deliveryPrice = deliveryPrice;
        this.deliveryAddress = deliveryAddress;
        this.deliveryAddressPostalCode = deliveryAddressPostalCode;
        this.deliveryAddressCountry = deliveryAddressCountry;
        this.rejectionReason = rejectionReason;
        this.sellerTotalPrice = sellerTotalPrice;
        this.sellerCurrencyCode = sellerCurrencyCode;
        this.shop = shop;
        this.viewRenderType = viewRenderType;
        this.postalService = null;
    }

    /**
     * Reads the scalar fields from the response first, then builds the product list, then
     * constructs the model and finally attaches the postal service.
     */
    public static OrderModel fromResponse(final Order data) {
        final BigDecimal totalPrice = data.getTotalPrice();
        final String deliveryAddressPostalCode = data.getDeliveryAddressPostalCode();
        final String deliveryAddressCountry = data.getDeliveryAddressCountry();
        final String deliveryAddress = data.getDeliveryAddress();
        final String rejectionReason = data.getRejectionReason();
        final String sellerCurrencyCode = data.getSellerCurrencyCode();
        final String orderCurrencyCode = data.getCurrencyCode();
        final String statusUpdatedAt = data.getStatusUpdatedAt();
        final BigDecimal sellerTotalPrice = data.getSellerTotalPrice();
        final Double deliveryPrice = data.deliveryPrice;
        final Long id = data.getId();
        final int status = data.getStatus();
        // Only createdAt is formatted here; statusUpdatedAt is copied as received.
        final String createdAt = AppUtils.formatDisplayDateTime(data.getCreatedAt(), true);
        final ShopModel shopModel = ShopModel.from(data.getShop());
        final List<OrderProductModel> orderProductModels = new ArrayList<>();
        // Each order product becomes a new OrderProductModel, appended in the response's order.
        final List<OrderProduct> productResponses = data.getOrderProducts();
        for (final OrderProduct productResponse : productResponses) {
            final OrderProductModel orderProductModel = new OrderProductModel();
            final List<OrderProductOptionModel> orderProductOptionModels = new ArrayList<>();
            final List<OrderProductOption> productOptionResponses = productResponse.getOrderProductOptions();
            // A null option list is treated as no options, so the product still gets an empty,
            // non-null productOptions list.
            if (productOptionResponses != null) {
                for (final OrderProductOption productOptionResponse : productOptionResponses) {
                    // The option constructor starts piece at 0; the loop after setPiece fills it
                    // in.
                    final OrderProductOptionModel orderProductOptionModel = new OrderProductOptionModel(
                            productOptionResponse.id,
                            productOptionResponse.getName(),
                            productOptionResponse.getValue(),
                            productOptionResponse.getPrice(),
                            productOptionResponse.getCurrencyCode(),
                            productOptionResponse.getType()
                    );

                    orderProductOptionModels.add(orderProductOptionModel);

                }
            }

            orderProductModel.setName(productResponse.getName());
            orderProductModel.setCurrencyCode(productResponse.getCurrencyCode());
            orderProductModel.setShopId(productResponse.getShopId());
            orderProductModel.setProductOptions(orderProductOptionModels);
            orderProductModel.setPersonalized(productResponse.isPersonalized());
            orderProductModel.setPreview(productResponse.getPreview());
            orderProductModel.setPrice(productResponse.getPrice());
            orderProductModel.setId(productResponse.getId());
            orderProductModel.setPiece(productResponse.getPiece());
            // Copies the product's quantity into each of its options. This must run after setPiece
            // and setProductOptions because it reads both back, and without it every option would
            // keep a piece of 0. For a product with piece 3 and two options, both options end with
            // piece 3.
            for (final OrderProductOptionModel model : orderProductModel.getProductOptions()) {
                model.piece = orderProductModel.getPiece();
            }

            orderProductModels.add(orderProductModel);
        }

        // The last argument sets viewRenderType to 0.
        final OrderModel model = new OrderModel(
                id,
                createdAt,
                totalPrice,
                statusUpdatedAt,
                orderProductModels,
                orderCurrencyCode,
                status,
                deliveryPrice,
                deliveryAddress,
                deliveryAddressPostalCode,
                deliveryAddressCountry,
                rejectionReason,
                sellerTotalPrice,
                sellerCurrencyCode,
                shopModel,
                0
        );

        // postalService stays null unless the response carries one.
        if (data.getPostalService() != null) {
            model.postalService = PostalServiceModel.from(data.getPostalService());
        }

        return model;
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return viewRenderType;
    }
}
