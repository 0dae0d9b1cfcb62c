/*
 * Serializable Lombok holder for a single shop id; the hand-written toString takes precedence over
 * the generated one, so shopId 7 prints as ShopDto(id=7).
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
public final class ShopDto implements Serializable {

    Long shopId;

    @Override
    public String toString() {
        return "ShopDto(id=" + shopId + ")";
    }
}
