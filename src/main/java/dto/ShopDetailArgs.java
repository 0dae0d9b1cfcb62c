package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Opens a chat: with a shop about an order or product (shopId, productId, shopName, shopImageUrl), or an existing dialog with a user (dialogId, title, imageUrl, subtitle).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class ShopDetailArgs implements Serializable {

    Long productId;

    Long dialogId;

    Long shopId;

    String imageUrl;

    String shopName;

    String title;

    boolean fromShop;

    String subtitle;

    String shopImageUrl;

    boolean existingDialog;
}
