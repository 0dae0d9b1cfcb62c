package app.model2;

import aa.b_2;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;
import product.Product;

/**
 * Lombok names the boolean accessors isBanned() and setBanned(), dropping the "is" prefix from the
 * setter.
 */
@Data
@NoArgsConstructor
public final class AffiliateProgram {
    @b_2("id")
    private Long id;
    @b_2("terms")
    private String terms;
    /**
     * Kept as an int, so an unset percentage reads as 0, not null.
     */
    @b_2("percentage")
    private int percentage;
    @b_2("expiration_date")
    private String expirationDate;
    @b_2("products")
    private List<Product> products;
    @b_2("shop")
    private Shop shop;
    @b_2("code")
    private String code;
    @b_2("is_banned")
    private boolean isBanned;

}
