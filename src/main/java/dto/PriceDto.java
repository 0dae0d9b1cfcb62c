/*
 * Serializable price-and-currency pair; Lombok generates accessors, equals, hashCode, toString and
 * both constructors, and the boxed price may be null.
 */
package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class PriceDto implements Serializable {
    Double price;
    String currencyCode;
}
