package app.content;

import app.model2.Cart;
import app.model2.Currency2;
import app.model2.Order;
import app.model2.Post;
import dto.PostalService;
import app.model2.ReportReason;
import dto.Shop;
import dto.UserResponse;
import app.model.item.ProductModel;
import app.model.CartModel;
import app.model.CategoryModel;
import app.model.CurrencyModel;
import app.model.MessageModel;
import app.model.OptionModel;
import app.model.OrderModel;
import app.model.PostModel;
import app.model.PostalServiceModel;
import app.model.ShopModel;
import app.model.UserModel;
import app.model.bookmark.Converter;
import app.model.bookmark.Tagged;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts API responses into models and values; {@code kind} selects
 * the conversion. Kinds that only pass the value through return it cast.
 */
public final class ResponseMapper implements Converter, Tagged {

    /**
     * Only the values given to the constants below are expected. A kind with no case, such as 6,
     * 12, 22 or anything above 29, falls to the default and is treated as a PostModel list.
     */
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Constant names don't always match the conversion. For example, kind 0 builds MessageModel
     * rows and kind 1 builds CategoryModel values. Go by the case body.
     */
    public static final ResponseMapper profileListMapper = new ResponseMapper(0);
    public static final ResponseMapper feedMapper = new ResponseMapper(1);
    public static final ResponseMapper itemListMapper = new ResponseMapper(2);
    public static final ResponseMapper detailMapper = new ResponseMapper(3);
    public static final ResponseMapper summaryMapper = new ResponseMapper(4);
    public static final ResponseMapper statsMapper = new ResponseMapper(5);
    public static final ResponseMapper tagListMapper = new ResponseMapper(7);
    public static final ResponseMapper commentListMapper = new ResponseMapper(8);
    public static final ResponseMapper reviewListMapper = new ResponseMapper(9);
    public static final ResponseMapper sectionListMapper = new ResponseMapper(10);
    public static final ResponseMapper voidMapper = new ResponseMapper(11);
    public static final ResponseMapper categoryListMapper = new ResponseMapper(13);
    public static final ResponseMapper categoryMapper = new ResponseMapper(14);
    public static final ResponseMapper stringMapper = new ResponseMapper(15);
    public static final ResponseMapper accountMapper = new ResponseMapper(16);
    public static final ResponseMapper accountListMapper = new ResponseMapper(17);
    public static final ResponseMapper nullMapper = new ResponseMapper(18);
    public static final ResponseMapper voidResultMapper = new ResponseMapper(19);
    public static final ResponseMapper voidResultMapper2 = new ResponseMapper(20);
    public static final ResponseMapper booleanMapper = new ResponseMapper(21);
    public static final ResponseMapper groupMapper = new ResponseMapper(23);
    public static final ResponseMapper groupListMapper = new ResponseMapper(24);
    public static final ResponseMapper stringResultMapper = new ResponseMapper(25);
    public static final ResponseMapper groupDetailMapper = new ResponseMapper(26);
    public static final ResponseMapper listDetailMapper = new ResponseMapper(27);
    public static final ResponseMapper listSummaryMapper = new ResponseMapper(28);
    public static final ResponseMapper listStatsMapper = new ResponseMapper(29);

    @SuppressWarnings("unchecked")
    @Override
    public Object convert(Object input) {
        // A wrong input type fails with ClassCastException at the cast, not as a null result.
        switch (kind) {
            case 0: {
                List src = (List) input;
                return MessageModel.fromList(src);
            }
            case 1: {
                List src = (List) input;
                return CategoryModel.fromResponses(src);
            }
            case 2: {
                // The generic cast is unchecked. A non-Currency2 element fails only inside the
                // loop, an empty list gives an empty result, and null input throws on iteration.
                List<Currency2> src = (List<Currency2>) input;
                ArrayList result = new ArrayList<>();
                for (Currency2 currency : src) {
                    // A fresh builder per element keeps fields from carrying over between entries.
                    CurrencyModel.Builder builder = new CurrencyModel.BuilderImpl();
                    builder.id = currency.getId();
                    builder.name = currency.getName();
                    builder.code = currency.getCode();
                    builder.symbol = currency.getSymbol();
                    result.add(new CurrencyModel(builder));
                }
                return result;
            }
            case 3: {
                Cart src = (Cart) input;
                return CartModel.fromResponse(src);
            }
            case 4: {
                PostalService src = (PostalService) input;
                return PostalServiceModel.from(src);
            }
            case 5: {
                Order src = (Order) input;
                return OrderModel.fromResponse(src);
            }
            // Kinds 7, 8 and 9 convert identically.
            case 7: {
                List src = (List) input;
                return ProductModel.fromResponseList(src);
            }
            case 8: {
                List src = (List) input;
                return ProductModel.fromResponseList(src);
            }
            case 9: {
                List src = (List) input;
                return ProductModel.fromResponseList(src);
            }
            case 10: {
                // This follows the same rules as kind 2: an unchecked cast, one new builder per
                // element, and an empty list in giving an empty list out.
                List<ReportReason> src = (List<ReportReason>) input;
                ArrayList result = new ArrayList<>();
                for (ReportReason reason : src) {
                    OptionModel.Builder builder = new OptionModel.BuilderImpl();
                    builder.id = reason.getId();
                    builder.name = reason.getName();
                    result.add(new OptionModel(builder));
                }
                return result;
            }
            case 11: {
                // Kinds 11, 18, 19 and 20 cast to Void. The only value that can pass is null, and
                // any non-null input throws ClassCastException.
                return (Void) input;
            }
            case 13: {
                List src = (List) input;
                return ShopModel.fromList(src);
            }
            case 14: {
                Shop src = (Shop) input;
                return ShopModel.from(src);
            }
            case 15: {
                // Kinds 15, 21 and 25 return the input unchanged after the type check.
                String src = (String) input;
                return src;
            }
            case 16: {
                UserResponse src = (UserResponse) input;
                return UserModel.fromResponse(src);
            }
            case 17: {
                // Kind 17 also expects one UserResponse, not a list.
                UserResponse src = (UserResponse) input;
                return UserModel.fromResponse(src);
            }
            case 18: {
                return (Void) input;
            }
            case 19: {
                return (Void) input;
            }
            case 20: {
                return (Void) input;
            }
            case 21: {
                Boolean src = (Boolean) input;
                return src;
            }
            case 23: {
                // Kinds 23, 24 and 26 convert a single Post. Kinds 27, 28, 29 and the default
                // convert a list.
                Post src = (Post) input;
                return PostModel.fromResponse(src);
            }
            case 24: {
                Post src = (Post) input;
                return PostModel.fromResponse(src);
            }
            case 25: {
                String src = (String) input;
                return src;
            }
            case 26: {
                Post src = (Post) input;
                return PostModel.fromResponse(src);
            }
            case 27: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
            case 28: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
            case 29:
            default: {
                List src = (List) input;
                return PostModel.fromResponses(src);
            }
        }
    }
}
