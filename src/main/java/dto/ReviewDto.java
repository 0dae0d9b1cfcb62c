/*
 * Serializable product id and review count; with the Lombok no-argument constructor, productId
 * starts null and reviews starts at 0.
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
public final class ReviewDto implements Serializable {
    Long productId;
    int reviews;
}
