package app.payment;

import java.math.BigDecimal;

/**
 * The affiliate statistics' totals: revenue (price) in currency, views (count) and purchases
 * (subtitle).
 */
public final class PriceInfo {
    public BigDecimal price;
    public Long count;
    public Long subtitle;
    public String currency;

    public PriceInfo(BigDecimal price, Long count, Long subtitle, String currency) {
        this.price = price;
        this.count = count;
        this.subtitle = subtitle;
        this.currency = currency;
    }
}
