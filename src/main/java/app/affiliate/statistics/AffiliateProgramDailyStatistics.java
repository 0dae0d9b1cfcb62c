/*
 * Gson model for one day of affiliate program statistics, pairing a summary total with a list of
 * per-shop rows. Lombok supplies only a no-arg constructor, getters, equals, hashCode and
 * toString, so Gson fills the private fields directly.
 */
package app.affiliate.statistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class AffiliateProgramDailyStatistics {
    @SerializedName("summary_statistics")
    private AffiliateProgramTotalDailyStatistics affiliateProgramTotalDailyStatistics;

    /**
     * Holds the per-shop rows read from the detailed_statistics JSON key, and stays null when that
     * key is absent.
     */
    @SerializedName(value = "detailed_statistics")
    private List<AffiliateProgramShopDailyStatistics> influencerMonthlyStatistics;
}
