package app.payment;

import java.math.BigDecimal;

import app.cart.holder.ItemSource;
import app.model.ShopModel;

/**
 * One shop's row of the affiliate statistics: what the program earned there (amount), its views
 * (date) and purchases (count), whether it was paid, and the program's percentage and id.
 */
public final class PaymentSummary implements ItemSource {
    public ShopModel shop;
    public boolean paid;
    public BigDecimal amount;
    public Long date;
    public Long count;
    public int percentage;
    public Long id;
    public String currencyCode;
    public int viewRenderType;

    public PaymentSummary(ShopModel shop, boolean paid, BigDecimal amount, Long date, Long count, int percentage, Long id, String currencyCode, int viewRenderType) {
        this.shop = shop;
        this.paid = paid;
        this.amount = amount;
        this.date = date;
        this.count = count;
        this.percentage = percentage;
        this.id = id;
        this.currencyCode = currencyCode;
        this.viewRenderType = viewRenderType;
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
