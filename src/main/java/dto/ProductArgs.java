package dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Opens the post viewer: the post to start after (feedSource, cursor originKey) and which feed to page: a hashtag (categoryId), a shop's or a user's posts, a single post (useFeed) or the product-post list.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PUBLIC)
public final class ProductArgs implements Serializable {

    Long feedSource;

    String originKey;

    String categoryId;

    Long sellerId;

    Long userId;

    boolean useFeed;

    boolean useProductList;
}
