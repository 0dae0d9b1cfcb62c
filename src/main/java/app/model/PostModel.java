/*
 * Holds a post for display, pairing response data with view state such as text expansion, carousel
 * page and translation flags. fromResponse builds one from a Post, fromResponses maps a list, and
 * copy makes a new instance that shares the same lists and nested models. getCount and
 * getViewRenderType both report the render type, with 0 replaced by 9.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Post;
import app.model.item.ProductModel;
import app.util.AppUtils;
import java.util.ArrayList;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
@SuppressWarnings("CyclicClassDependency")
public class PostModel implements ItemSource {
    public Long id;

    public List<ContentModel> contents;
    public int likes;
    public int comments;
    public String text;
    public String originalText;
    public String translatedText;
    public String createdAt;
    public String likedAt;
    public String localDate;
    public ShopModel shop;
    public UserModel user;
    public boolean isLiked;

    public boolean isTextExpanded;
    public int selectedCarouselIndexPage;
    public int viewRenderType;
    public ProductModel attachedProduct;
    public boolean isAttachedProductShowed;
    public boolean isTextTranslated;

    /**
     * Arguments follow field declaration order, as Lombok's all-args constructor requires.
     * contents, shop, user and attachedProduct are shared with the original, so changes to them
     * show in both.
     */
    public PostModel copy() {
        return new PostModel(
                id,
                contents,
                likes,
                comments,
                text,
                originalText,
                translatedText,
                createdAt,
                likedAt,
                localDate,
                shop,
                user,
                isLiked,
                isTextExpanded,
                selectedCarouselIndexPage,
                viewRenderType,
                attachedProduct,
                isAttachedProductShowed,
                isTextTranslated
        );
    }
    /**
     * Shop, user and attached product are converted only when present and are otherwise left null.
     * The raw text fills both text and originalText, translatedText starts null, localDate is
     * createdAt formatted for display, and all view flags start false or 0.
     */
    public static PostModel fromResponse(final Post data) {
        final ShopModel shopModel = data.shop != null ? ShopModel.from(data.shop) : null;
        final UserModel userModel = data.user != null ? UserModel.fromResponse(data.user) : null;
        final ProductModel productModel = data.attachedProduct != null ? ProductModel.fromResponse(data.attachedProduct) : null;
        return new PostModel(
                data.id,
                ContentModel.fromResponses(data.contents),
                data.likes,
                data.comments,
                data.text,
                data.text,
                null,
                data.createdAt,
                data.likedAt,
                AppUtils.formatDisplayDateTime(data.createdAt, true),
                shopModel,
                userModel,
                data.isLiked,
                false,
                0,
                0,
                productModel,
                false,
                false
        );
    }

    /**
     * Converts each post with fromResponse, keeping input order; an empty list gives an empty
     * list.
     */
    public static List<PostModel> fromResponses(final List<Post> data) {
        final List<PostModel> models = new ArrayList<>();
        for (Post post : data) {
            final PostModel model = fromResponse(post);
            models.add(model);
        }

        return models;
    }

    @Override
    public Object getItem() {
        return id;
    }

    /**
     * A stored 0 is reported as 9; any other value, such as 4, is returned unchanged.
     */
    @Override
    public int getCount() {
        return viewRenderType == 0 ? 9 : viewRenderType;
    }

    // Lombok's equals, hashCode and toString read the render type through this getter
    public int getViewRenderType() {
        return getCount();
    }

    /**
     * Returns true for any size other than one, so an empty list also counts; contents must not be
     * null.
     */
    public boolean hasMultipleContents() {
        return contents.size() != 1;
    }

    public boolean hasAttachedProduct() {
        return attachedProduct != null;
    }
}
