/*
 * Gson model for the summary line of daily affiliate statistics: total revenue, view and purchase
 * counts, and a currency code, all read-only after parsing.
 */
package app.affiliate.statistics;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class AffiliateProgramTotalDailyStatistics {
    /**
     * BigDecimal keeps the JSON revenue number exactly instead of rounding it to a double.
     */
    @SerializedName(value = "revenue")
    private BigDecimal revenue;
    @SerializedName("view")
    private Long view;
    @SerializedName("purchase")
    private Long purchase;
    @SerializedName("currency_code")
    private String currencyCode;
}
