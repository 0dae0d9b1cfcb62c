/*
 * Converts raw API results into the app's model objects. A single class does this, and the int
 * kind it holds picks the conversion at call time. Callers take a prebuilt static instance, often
 * through a named alias, and hand it to code that calls convert on each response body. Most kinds
 * rebuild a token model, pass a value through a cast, or turn a list into models. Kind 23
 * assembles a statistics page and kind 26 numbers hashtags as options. An instance holds only its
 * final kind, so it returns the same kind of result on every call.
 */
package app.imaging.util;

import app.payment.StatisticsPage;
import app.payment.PaymentSummary;
import app.payment.PriceInfo;
import app.model.item.ProductModel;
import app.model.AffiliateProgramModel;
import app.model.MessageModel;
import app.model.OptionModel;
import app.model.ShopModel;
import app.model.TokenModel;
import app.model.bookmark.Converter;
import app.model2.Hashtag;
import app.model2.Token;
import app.affiliate.statistics.AffiliateProgramDailyStatistics;
import app.affiliate.statistics.AffiliateProgramShopDailyStatistics;
import app.affiliate.statistics.AffiliateProgramTotalDailyStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Any kind with no case in convert falls to the default branch and is read as a message list. This
 * includes 0 to 3 and 29.
 */
public final class EntityMapper implements Converter {
    /**
     * Fixed at construction; convert reads it on every call to choose a branch.
     */
    public final int kind;
    public static final EntityMapper mapperZero = new EntityMapper(0);
    public static final EntityMapper mapperOne = new EntityMapper(1);
    public static final EntityMapper mapperTwo = new EntityMapper(2);
    public static final EntityMapper mapperThree = new EntityMapper(3);
    public static final EntityMapper mapperFour = new EntityMapper(4);
    public static final EntityMapper mapperFive = new EntityMapper(5);
    public static final EntityMapper mapperSix = new EntityMapper(6);
    public static final EntityMapper mapperSeven = new EntityMapper(7);
    public static final EntityMapper mapperEight = new EntityMapper(8);
    public static final EntityMapper mapperNine = new EntityMapper(9);
    public static final EntityMapper mapperTen = new EntityMapper(10);
    public static final EntityMapper mapperEleven = new EntityMapper(11);
    public static final EntityMapper mapperTwelve = new EntityMapper(12);
    public static final EntityMapper mapperThirteen = new EntityMapper(13);
    public static final EntityMapper mapperFourteen = new EntityMapper(14);
    public static final EntityMapper mapperFifteen = new EntityMapper(15);
    public static final EntityMapper mapperSixteen = new EntityMapper(16);
    public static final EntityMapper mapperSeventeen = new EntityMapper(17);
    public static final EntityMapper mapperEighteen = new EntityMapper(18);
    public static final EntityMapper mapperNineteen = new EntityMapper(19);
    public static final EntityMapper mapperTwenty = new EntityMapper(20);
    public static final EntityMapper mapperTwentyTwo = new EntityMapper(22);
    public static final EntityMapper mapperTwentyThree = new EntityMapper(23);
    public static final EntityMapper mapperTwentyFour = new EntityMapper(24);
    public static final EntityMapper mapperTwentySix = new EntityMapper(26);
    public static final EntityMapper mapperTwentyEight = new EntityMapper(28);
    public static final EntityMapper mapperTwentyNine = new EntityMapper(29);

    // Names the callers use, by the result their request gives
    public static final EntityMapper productListMapper = mapperTwentyFour;
    /**
     * Kind 7 only casts the result to Void, so it fits requests whose body is empty and arrives as
     * null.
     */
    public static final EntityMapper noContentMapper = mapperSeven;
    /**
     * Option and hashtag lists share the same kind 26 instance, so both build numbered OptionModel
     * entries from a list of Hashtag responses.
     */
    public static final EntityMapper optionListMapper = mapperTwentySix;
    public static final EntityMapper hashtagListMapper = mapperTwentySix;
    /**
     * Kind 29 has no case in convert and reaches the default branch, which builds messages with
     * MessageModel.fromList.
     */
    public static final EntityMapper MESSAGE_LIST = mapperTwentyNine;
    /**
     * Sign-in uses kind 4, which turns a Token response into a TokenModel.
     */
    public static final EntityMapper mapperSignIn = mapperFour;

    /**
     * The constructor is public, so callers may build kinds beyond the static ones; an unlisted
     * kind behaves like the default branch.
     */
    public EntityMapper(int i) {
        this.kind = i;
    }

    // kind selects how the raw result is converted
    @Override
    public final Object convert(Object source) {
        // A source of the wrong type throws ClassCastException at the cast. Each instance must
        // therefore be paired with a request returning the type its branch expects.
        switch (this.kind) {
            case 4:
                return TokenModel.fromTokenResponse((Token) source);
            case 5:
                return TokenModel.fromTokenResponse((Token) source);
            case 6:
                return TokenModel.fromTokenResponse((Token) source);
            case 7:
                // Void has no ordinary instances, so this cast only lets null through. Kinds 9 to
                // 14, 16 to 18 and 20 work the same way.
                return (Void) source;
            case 8:
                return TokenModel.fromTokenResponse((Token) source);
            case 9:
                return (Void) source;
            case 10:
                return (Void) source;
            case 11:
                return (Void) source;
            case 12:
                return (Void) source;
            case 13:
                return (Void) source;
            case 14:
                return (Void) source;
            case 15:
                // Kinds 15 and 28 pass a String through unchanged.
                return (String) source;
            case 16:
                return (Void) source;
            case 17:
                return (Void) source;
            case 18:
                return (Void) source;
            case 19:
                // Kinds 19 and 22 give the same conversion: a raw list turned into affiliate
                // program models.
                return AffiliateProgramModel.fromList((List) source);
            case 20:
                return (Void) source;
            case 22:
                return AffiliateProgramModel.fromList((List) source);
            case 23: {
                AffiliateProgramDailyStatistics affiliateProgramDailyStatistics = (AffiliateProgramDailyStatistics) source;
                // The totals become one PriceInfo built from revenue, view count, purchase count
                // and currency code, in that order.
                AffiliateProgramTotalDailyStatistics totalStatistics = affiliateProgramDailyStatistics.getAffiliateProgramTotalDailyStatistics();
                PriceInfo totalAffiliateProgramInfo = new PriceInfo(totalStatistics.getRevenue(), totalStatistics.getView(), totalStatistics.getPurchase(), totalStatistics.getCurrencyCode());
                List<AffiliateProgramShopDailyStatistics> detailedStatistics = affiliateProgramDailyStatistics.getInfluencerMonthlyStatistics();
                ArrayList<PaymentSummary> arrayList = new ArrayList<>();
                // Each per-shop entry becomes one PaymentSummary, with its shop converted by
                // ShopModel.from. An empty list gives a page with totals and no summaries.
                for (AffiliateProgramShopDailyStatistics affiliateProgramShopDailyStatistics : detailedStatistics) {
                    arrayList.add(new PaymentSummary(ShopModel.from(affiliateProgramShopDailyStatistics.getShop()), affiliateProgramShopDailyStatistics.isPaid(), affiliateProgramShopDailyStatistics.getRevenue(), affiliateProgramShopDailyStatistics.getView(), affiliateProgramShopDailyStatistics.getPurchase(), affiliateProgramShopDailyStatistics.getPercentage(), affiliateProgramShopDailyStatistics.getAffiliateProgramId(), affiliateProgramShopDailyStatistics.getCurrencyCode(), 0));
                }
                return new StatisticsPage(totalAffiliateProgramInfo, arrayList);
            }
            case 24:
                return ProductModel.fromResponseList((List) source);
            case 26: {
                // Items are built by hand here, because each id comes from list order rather than
                // from the response.
                ArrayList<Object> items = new ArrayList<>();
                // each item is numbered by its position in the response list
                long position = 0L;
                for (Hashtag response : (List<Hashtag>) source) {
                    OptionModel.OptionModelBuilder builder = new OptionModel.OptionModelBuilderImpl();
                    builder.value = response.getName();
                    builder.id = position;
                    items.add(new OptionModel(builder));
                    // For hashtags [a, b, c] this yields options with ids 0, 1 and 2. The ids stay
                    // the same only while the response order does.
                    position = 1L + position;
                }
                return items;
            }
            case 28:
                return (String) source;
            default:
                // Kinds 0 to 3, 29 and any other unlisted kind land here.
                return MessageModel.fromList((List) source);
        }
    }
}
