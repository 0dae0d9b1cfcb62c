/*
 * Serializable argument holding one product id, possibly null; Lombok supplies accessors, equals,
 * hashCode and both constructors.
 */
package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Opens the product screen for one product.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class ProductIdArgs implements Serializable {

    Long productId;
}
