/*
 * Turns decoded API responses into app models, with one shared instance per conversion kind.
 * convert switches on the kind: list kinds build a model list, single-object kinds build one
 * model, and Void, Boolean and String kinds return the input only cast. The named constants at the
 * end point at those same instances, so different names can refer to one object. Any kind without
 * its own case, and 29, is converted as a list of posts.
 */
package app.content;

import app.model2.Comment;
import app.model2.Post;
import app.model2.Shop;
import app.model2.User;
import app.model.item.ProductModel;
import app.model.CommentModel;
import app.model.PostModel;
import app.model.ShopModel;
import app.model.UserModel;
import app.model.bookmark.Converter;
import app.model.bookmark.Tagged;
import product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts API responses into models and values; {@code kind} selects
 * the conversion. Kinds that only pass the value through return it cast.
 */
public final class ListResponseMapper implements Converter, Tagged {

    /**
     * Set once in the constructor, so an instance always runs the same conversion branch.
     */
    public final int kind;

    public ListResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances cover kinds 0 to 15, 17 to 21 and 23 to 29; none here is built with 16 or
     * 22.
     */
    public static final ListResponseMapper sourceListMapper = new ListResponseMapper(0);
    public static final ListResponseMapper sourceMapper = new ListResponseMapper(1);
    public static final ListResponseMapper voidMapperA = new ListResponseMapper(2);
    public static final ListResponseMapper voidMapperB = new ListResponseMapper(3);
    public static final ListResponseMapper voidMapperC = new ListResponseMapper(4);
    public static final ListResponseMapper profileMapper = new ListResponseMapper(5);
    public static final ListResponseMapper profileListMapper2 = new ListResponseMapper(6);
    public static final ListResponseMapper profileMapper2 = new ListResponseMapper(7);
    public static final ListResponseMapper booleanMapperA = new ListResponseMapper(8);
    public static final ListResponseMapper booleanMapperB = new ListResponseMapper(9);
    public static final ListResponseMapper booleanMapperC = new ListResponseMapper(10);
    public static final ListResponseMapper voidMapperD = new ListResponseMapper(11);
    public static final ListResponseMapper voidMapperE = new ListResponseMapper(12);
    public static final ListResponseMapper booleanMapperD = new ListResponseMapper(13);
    public static final ListResponseMapper voidMapperF = new ListResponseMapper(14);
    public static final ListResponseMapper voidMapperG = new ListResponseMapper(15);
    public static final ListResponseMapper listMapper = new ListResponseMapper(17);
    public static final ListResponseMapper groupMapper = new ListResponseMapper(18);
    public static final ListResponseMapper voidMapperH = new ListResponseMapper(19);
    public static final ListResponseMapper groupListMapper = new ListResponseMapper(20);
    public static final ListResponseMapper profileDetailMapper = new ListResponseMapper(21);
    public static final ListResponseMapper profileDetailListMapper = new ListResponseMapper(23);
    public static final ListResponseMapper stringMapperA = new ListResponseMapper(24);
    public static final ListResponseMapper voidMapperI = new ListResponseMapper(25);
    public static final ListResponseMapper listDetailMapper = new ListResponseMapper(26);
    public static final ListResponseMapper listSummaryMapper = new ListResponseMapper(27);
    public static final ListResponseMapper listStatsMapper = new ListResponseMapper(28);
    public static final ListResponseMapper listMapper2 = new ListResponseMapper(29);

    // Names the callers use, by the result their request gives
    public static final ListResponseMapper PRODUCTS = sourceListMapper;
    /**
     * Aliases copy references, not kinds: PRODUCTS, CATEGORY_PRODUCTS and sourceListMapper are the
     * same object, so == between them is true.
     */
    public static final ListResponseMapper CATEGORY_PRODUCTS = sourceListMapper;
    public static final ListResponseMapper PRODUCT_SHOPS = profileMapper2;
    public static final ListResponseMapper shopListMapper = profileListMapper2;
    public static final ListResponseMapper SHOP = profileMapper;
    public static final ListResponseMapper REPORT = voidMapperA;
    public static final ListResponseMapper VOID_RESULT = voidMapperA;
    public static final ListResponseMapper BOOLEAN_RESULT = booleanMapperA;
    public static final ListResponseMapper userListMapper = listMapper;
    public static final ListResponseMapper addCommentMapper = groupMapper;
    public static final ListResponseMapper editCommentMapper = voidMapperH;
    public static final ListResponseMapper stringMapper = stringMapperA;

    @SuppressWarnings("unchecked")
    @Override
    public Object convert(Object input) {
        // Every case casts the input first, so an input of the wrong type ends in
        // ClassCastException rather than a wrong model.
        switch (kind) {
            case 0: {
                List src = (List) input;
                return ProductModel.fromResponseList(src);
            }
            case 1: {
                Product src = (Product) input;
                return ProductModel.fromResponse(src);
            }
            case 2: {
                // Void has no instances, so this cast succeeds only for null and these kinds
                // always return null; any other input throws.
                return (Void) input;
            }
            case 3: {
                return (Void) input;
            }
            case 4: {
                return (Void) input;
            }
            case 5: {
                Shop src = (Shop) input;
                return ShopModel.from(src);
            }
            case 6: {
                // Kinds 6 and 7 run the same shop list conversion; only the instance differs.
                List src = (List) input;
                return ShopModel.fromList(src);
            }
            case 7: {
                List src = (List) input;
                return ShopModel.fromList(src);
            }
            case 8: {
                // Boolean kinds 8, 9, 10 and 13 return the same Boolean object they were given,
                // null included.
                Boolean src = (Boolean) input;
                return src;
            }
            case 9: {
                Boolean src = (Boolean) input;
                return src;
            }
            case 10: {
                Boolean src = (Boolean) input;
                return src;
            }
            case 11: {
                return (Void) input;
            }
            case 12: {
                return (Void) input;
            }
            case 13: {
                Boolean src = (Boolean) input;
                return src;
            }
            case 14: {
                return (Void) input;
            }
            case 15: {
                return (Void) input;
            }
            case 17: {
                // The unchecked cast does not inspect elements; a non-User element fails with
                // ClassCastException only when the loop reaches it. An empty list gives an empty
                // ArrayList.
                List<User> src = (List<User>) input;
                ArrayList result = new ArrayList<>();
                for (User user : src) {
                    // Each user is converted on its own, so the result keeps the input order and
                    // size: three users in give three models out.
                    result.add(UserModel.fromResponse(user));
                }
                return result;
            }
            case 18: {
                // Kind 18 is the instance behind addCommentMapper and converts one comment.
                Comment src = (Comment) input;
                return CommentModel.fromResponse(src);
            }
            case 19: {
                return (Void) input;
            }
            case 20: {
                // Same per-element loop as kind 17, here over comments.
                List<Comment> src = (List<Comment>) input;
                ArrayList result = new ArrayList<>();
                for (Comment comment : src) {
                    result.add(CommentModel.fromResponse(comment));
                }
                return result;
            }
            case 21: {
                Post src = (Post) input;
                return PostModel.fromResponse(src);
            }
            // Kinds 21 and 23 both convert one post.
            case 23: {
                Post src = (Post) input;
                return PostModel.fromResponse(src);
            }
            case 24: {
                // Kind 24, behind stringMapper, hands back the String unchanged.
                String src = (String) input;
                return src;
            }
            case 25: {
                return (Void) input;
            }
            case 26: {
                List src = (List) input;
                // Kinds 26 to 29 and the default all run the same post list conversion.
                return PostModel.fromResponses(src);
            }
            case 27: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
            case 28: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
            // Kind 16, kind 22 or any number not listed lands here, so a single post or any other
            // non-list input throws ClassCastException.
            case 29:
            default: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
        }
    }
}
