package app.payment;

import java.util.List;

/**
 * One page of the affiliate statistics: the totals and a row per shop.
 */
public final class StatisticsPage {
    public PriceInfo summary;
    public List<PaymentSummary> items;

    public StatisticsPage(PriceInfo summary, List<PaymentSummary> items) {
        this.summary = summary;
        this.items = items;
    }
}
