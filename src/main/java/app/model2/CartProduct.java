package app.model2;

import aa.b_2;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.ProductOption;

@Data
@NoArgsConstructor
public final class CartProduct {
    @b_2("id")
    private Long id;
    @b_2("piece")
    private int piece;
    @b_2("name")
    private String name;
    @b_2("price")
    private BigDecimal price;
    @b_2("shop_id")
    private Long shopId;
    @b_2("preview")
    private String preview;
    @b_2("currency_code")
    private String currencyCode;
    @b_2("product_options")
    private List<ProductOption> productOptions;
    @b_2("is_personalized")
    private boolean isPersonalized;

    /**
     * Builds a line from an id and a quantity alone; every other field stays null or false.
     */
    public CartProduct(Long id, int piece) {
        this.id = id;
        this.piece = piece;
        this.name = null;
        this.price = null;
        this.shopId = null;
        this.preview = null;
        this.currencyCode = null;
        this.productOptions = null;
        this.isPersonalized = false;
    }
}
