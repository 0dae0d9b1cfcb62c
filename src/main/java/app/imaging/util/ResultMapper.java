/*
 * Bundles several callback roles into one class keyed by an int kind. These roles are converting
 * raw API results into models, signing out on an error action, building a token verification
 * request, and reading stored bookmarks. Only convert looks at kind; onAction, call and execute
 * behave the same for every instance. Callers take a prebuilt static instance or a named alias and
 * pass it wherever one of the implemented interfaces is expected. Most convert branches rebuild a
 * model from one response, map each element of a list, or pass a value through a cast.
 */
package app.imaging.util;

import com.welsatec.marketplace.App;

import retrofit2.Call;
import app.model.AffiliateProgramModel;
import app.model.CartModel;
import app.model.CountryModel;
import app.model.OrderModel;
import app.model.item.ProductModel;
import app.model.TokenModel;
import tasks.ExecutableCall;
import app.model.bookmark.ConvertCallback;
import app.model.bookmark.Converter;
import app.model.bookmark.ErrorBuilder;
import repository.Resolver;
import app.model2.AffiliateProgram;
import app.model2.Cart;
import app.model2.Country;
import app.model2.Order;
import product.Product;
import app.model2.Token;
import app.model.DialogModel;
import app.model2.Dialog;

import java.util.ArrayList;
import java.util.List;

public final class ResultMapper implements Converter, ErrorBuilder.Callback, ConvertCallback.ApiCall, Resolver, ExecutableCall {
    /**
     * Read only by convert; the other callback methods ignore it.
     */
    public final int kind;
    public static final ResultMapper mapperZero = new ResultMapper(0);
    public static final ResultMapper mapperOne = new ResultMapper(1);
    public static final ResultMapper mapperTwo = new ResultMapper(2);
    public static final ResultMapper mapperThree = new ResultMapper(3);
    public static final ResultMapper mapperFour = new ResultMapper(4);
    public static final ResultMapper mapperFive = new ResultMapper(5);
    public static final ResultMapper mapperSix = new ResultMapper(6);
    public static final ResultMapper mapperSeven = new ResultMapper(7);
    public static final ResultMapper mapperEight = new ResultMapper(8);
    public static final ResultMapper mapperNine = new ResultMapper(9);
    public static final ResultMapper mapperTen = new ResultMapper(10);
    public static final ResultMapper mapperEleven = new ResultMapper(11);
    /**
     * Kinds 12, 18, 19 and 22 have no static instance. Kinds 30 and 31 are created only under the
     * dialog names below.
     */
    public static final ResultMapper mapperThirteen = new ResultMapper(13);
    public static final ResultMapper mapperFourteen = new ResultMapper(14);
    public static final ResultMapper mapperFifteen = new ResultMapper(15);
    public static final ResultMapper mapperSixteen = new ResultMapper(16);
    public static final ResultMapper mapperSeventeen = new ResultMapper(17);
    public static final ResultMapper mapperTwenty = new ResultMapper(20);
    public static final ResultMapper mapperTwentyOne = new ResultMapper(21);
    public static final ResultMapper mapperTwentyThree = new ResultMapper(23);
    public static final ResultMapper mapperTwentyFour = new ResultMapper(24);
    public static final ResultMapper mapperTwentyFive = new ResultMapper(25);
    public static final ResultMapper mapperTwentySix = new ResultMapper(26);
    public static final ResultMapper mapperTwentySeven = new ResultMapper(27);
    public static final ResultMapper mapperTwentyEight = new ResultMapper(28);
    public static final ResultMapper mapperTwentyNine = new ResultMapper(29);

    // Names the callers use, by the result their request gives
    public static final ResultMapper countryListMapper = mapperTwenty;
    public static final ResultMapper productPageMapper = mapperFourteen;
    public static final ResultMapper CARTS = mapperTwentySeven;
    /**
     * DIALOG_READ converts one Dialog and DIALOG_LIST a list of them. dialogListMapper refers to
     * the same object as DIALOG_LIST.
     */
    public static final ResultMapper DIALOG_READ = new ResultMapper(31);
    public static final ResultMapper DIALOG_LIST = new ResultMapper(30);
    public static final ResultMapper dialogListMapper = DIALOG_LIST;
    public static final ResultMapper tokenMapper = mapperThree;
    public static final ResultMapper mapperSignUp = mapperFour;
    /**
     * DEFAULT is kind 6, which turns a Token into a TokenModel; it is not the default branch of
     * convert.
     */
    public static final ResultMapper DEFAULT = mapperSix;
    /**
     * Kind 17 only lets null through, so the biography request is expected to give an empty body.
     */
    public static final ResultMapper biographyMapper = mapperSeventeen;
    /**
     * Kind 23 passes a Long through unchanged.
     */
    public static final ResultMapper countMapper = mapperTwentyThree;

    /**
     * Kinds without a case in convert fall to its default branch, so a new kind must get its own
     * case to convert differently.
     */
    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final void onAction() {
        // Signs the user out, with no details from this instance.
        App.authManager.signOut();
    }

    // kind selects how the raw result is converted
    @Override
    public final Object convert(Object source) {
        // A cast throws ClassCastException when a response of another type arrives, so each
        // instance must match its request's result type.
        switch (this.kind) {
            // Kinds 3, 4, 6, 7 and 9 all give a TokenModel from a Token.
            case 3:
                return TokenModel.fromTokenResponse((Token) source);
            case 4:
                return TokenModel.fromTokenResponse((Token) source);
            case 6:
                return TokenModel.fromTokenResponse((Token) source);
            case 7:
                return TokenModel.fromTokenResponse((Token) source);
            case 8:
                // Void has no ordinary instances, so only null passes; kinds 16, 17 and 21 do the
                // same.
                return (Void) source;
            case 9:
                return TokenModel.fromTokenResponse((Token) source);
            case 11:
                return AffiliateProgramModel.fromResponse((AffiliateProgram) source);
            case 14: {
                // Each Product is mapped one by one here. The default branch differs: it hands the
                // whole list to ProductModel.fromResponseList.
                ArrayList<Object> models = new ArrayList<>();
                for (Product response : (List<Product>) source) {
                    models.add(ProductModel.fromResponse(response));
                }
                return models;
            }
            case 15:
                return ProductModel.fromResponse((Product) source);
            case 16:
                return (Void) source;
            case 17:
                return (Void) source;
            case 20: {
                ArrayList<Object> models = new ArrayList<>();
                for (Country country : (List<Country>) source) {
                    // Id and name are copied straight into CountryModel, so a null id or name
                    // carries through.
                    Long id = country.id;
                    String name = country.name;
                    models.add(new CountryModel(id, name));
                }
                return models;
            }
            case 21:
                return (Void) source;
            // Kinds 23 and 25 pass a Long through unchanged, and kinds 24 and 28 a Boolean.
            case 23:
                return (Long) source;
            case 24:
                return (Boolean) source;
            case 25:
                return (Long) source;
            case 26: {
                ArrayList<Object> models = new ArrayList<>();
                // An empty list yields an empty ArrayList, here and in the other list branches.
                for (Order order : (List<Order>) source) {
                    models.add(OrderModel.fromResponse(order));
                }
                return models;
            }
            case 27: {
                ArrayList<Object> models = new ArrayList<>();
                for (Cart cart : (List<Cart>) source) {
                    models.add(CartModel.fromResponse(cart));
                }
                return models;
            }
            case 28:
                return (Boolean) source;
            case 30: {
                ArrayList<Object> models = new ArrayList<>();
                for (Dialog dialog : (List<Dialog>) source) {
                    models.add(DialogModel.fromSource(dialog));
                }
                return models;
            }
            case 31:
                return DialogModel.fromSource((Dialog) source);
            default:
                // Kinds 0, 1, 2, 5, 10, 13, 29 and any other unlisted kind land here.
                return ProductModel.fromResponseList((List) source);
        }
    }

    @Override
    public final Object execute() {
        // Returns the bookmark DAO's getAll result from the local database, whatever the kind.
        return App.database.bookmarkDao().getAll();
    }

    @Override
    public final Call call(String str) {
        // Builds a token verification request for the given string, whatever the kind.
        return App.api.verifyToken(str);
    }
}
