package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Prefills the filter form: price range, query and category/country labels, the three delivery/handmade toggles, then category, country and currency.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class ScreenArgs implements Serializable {

    double priceFrom;

    double priceTo;

    String query;

    String categoryLabel;

    boolean handmade;

    boolean freeWorldwideDelivery;

    boolean freeDomesticDelivery;

    Long categoryId;

    Long countryId;

    String countryLabel;

    String currencyCode;
}
