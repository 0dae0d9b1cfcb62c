/*
 * Gson model for one shop's entry in the daily affiliate statistics, read from snake_case JSON
 * keys into private fields that expose only getters.
 */
package app.affiliate.statistics;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

import app.model2.Shop;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class AffiliateProgramShopDailyStatistics {
    @SerializedName("shop")
    private Shop shop;
    @SerializedName("affiliate_program_id")
    private Long affiliateProgramId;
    /**
     * Lombok names the getter of a boolean field that starts with "is" as isPaid(), and the
     * primitive reads as false when the key is missing.
     */
    @SerializedName("is_paid")
    private boolean isPaid;
    /**
     * A primitive, so a missing percentage reads as 0, while missing Long and BigDecimal fields
     * stay null.
     */
    @SerializedName("percentage")
    private int percentage;
    @SerializedName(value = "revenue")
    private BigDecimal revenue;
    @SerializedName("view")
    private Long view;
    @SerializedName("purchase")
    private Long purchase;
    @SerializedName("currency_code")
    private String currencyCode;
}
