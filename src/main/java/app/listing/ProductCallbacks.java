package app.listing;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;

import app.affiliate.ui.ProfileMenuFragment;
import app.model.PostModel;
import app.model.ReviewModel;
import app.model.SubscriberModel;
import app.model.bookmark.Converter;
import app.account2.ActionRunnable;
import app.model2.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * One class holds many behaviors, chosen by kind; the shared instances are the constants above.
 * convert handles kinds 0-15, and run is used for kinds 16 and above.
 */
public final class ProductCallbacks implements Converter, ActionRunnable {
    public static final ProductCallbacks ListMapper0 = new ProductCallbacks(0);
    public static final ProductCallbacks ListMapper1 = new ProductCallbacks(1);
    public static final ProductCallbacks ListMapper2 = new ProductCallbacks(2);
    public static final ProductCallbacks ListMapper3 = new ProductCallbacks(3);
    public static final ProductCallbacks ListMapper4 = new ProductCallbacks(4);
    public static final ProductCallbacks ListMapper5 = new ProductCallbacks(5);
    public static final ProductCallbacks ListMapper6 = new ProductCallbacks(6);
    public static final ProductCallbacks BooleanCast7 = new ProductCallbacks(7);
    public static final ProductCallbacks ListConvert8 = new ProductCallbacks(8);
    public static final ProductCallbacks BooleanCast9 = new ProductCallbacks(9);
    public static final ProductCallbacks VoidCast10 = new ProductCallbacks(10);
    public static final ProductCallbacks VoidCast11 = new ProductCallbacks(11);
    public static final ProductCallbacks VoidCast12 = new ProductCallbacks(12);
    public static final ProductCallbacks BooleanCast13 = new ProductCallbacks(13);
    public static final ProductCallbacks VoidCast14 = new ProductCallbacks(14);
    public static final ProductCallbacks ListMapper15 = new ProductCallbacks(15);
    public static final ProductCallbacks ListMapper16 = new ProductCallbacks(16);
    public static final ProductCallbacks ListMapper17 = new ProductCallbacks(17);
    public static final ProductCallbacks ListMapper18 = new ProductCallbacks(18);
    public static final ProductCallbacks ListMapper19 = new ProductCallbacks(19);
    public static final ProductCallbacks ListMapper20 = new ProductCallbacks(20);
    public static final ProductCallbacks ListMapper21 = new ProductCallbacks(21);
    public static final ProductCallbacks ListMapper22 = new ProductCallbacks(22);
    public static final ProductCallbacks ListMapper23 = new ProductCallbacks(23);
    public static final ProductCallbacks ListMapper24 = new ProductCallbacks(24);
    public static final ProductCallbacks ListMapper25 = new ProductCallbacks(25);
    public static final ProductCallbacks ListMapper26 = new ProductCallbacks(26);
    public static final ProductCallbacks ListMapper27 = new ProductCallbacks(27);
    public static final ProductCallbacks ListMapper28 = new ProductCallbacks(28);
    public static final ProductCallbacks ListMapper29 = new ProductCallbacks(29);
    public static final ProductCallbacks SellerPageMapper = new ProductCallbacks(0);
    public static final ProductCallbacks BuyerRefreshMapper = new ProductCallbacks(1);
    public static final ProductCallbacks BOOLEAN_RESULT = new ProductCallbacks(7);
    public static final ProductCallbacks SUBSCRIPTION_STATUS = new ProductCallbacks(9);
    public static final ProductCallbacks SUBSCRIBE = new ProductCallbacks(10);
    public static final ProductCallbacks UNSUBSCRIBE = new ProductCallbacks(11);
    public static final ProductCallbacks MY_PROGRAMS_HANDLER = new ProductCallbacks(15);
    public static final ProductCallbacks DEFAULT_CALLBACKS = new ProductCallbacks(16);
    public static final ProductCallbacks LIST_CALLBACKS = new ProductCallbacks(17);
    public static final ProductCallbacks ON_AUTH_ERROR = new ProductCallbacks(19);
    public static final ProductCallbacks HANDLER_27 = new ProductCallbacks(27);
    public static final ProductCallbacks HANDLER_28 = new ProductCallbacks(28);
    public static final ProductCallbacks HANDLER_29 = new ProductCallbacks(29);
    public final int kind;

    public ProductCallbacks(int kind) {
        this.kind = kind;
    }

    @Override // app.model.bookmark.Converter
    public final Object convert(Object raw) {
        switch (this.kind) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            // Kinds 0-6 all perform the same conversion of a response list.
            case 6: return PostModel.fromResponses((List) raw);
            case 7: 
            case 9: 
            // An unchecked cast: a non-Boolean input throws ClassCastException and null passes
            // through.
            case 13: return (Boolean) raw;
            case 8: {
                // Keeps the input order, one ReviewModel per Review.
                ArrayList result = new ArrayList<>();
                for (Review review : (List<Review>) raw) {
                    result.add(ReviewModel.from(review));
                }
                return result;
            }
            case 10: 
            case 11: 
            case 12: 
            // A cast to Void succeeds only when raw is null.
            case 14: return (Void) raw;
            // Covers kind 15 and also any kind 16 or above if convert is called on it.
            default: return SubscriberModel.fromList((List) raw);
        }
    }

    @Override // app.account2.ActionRunnable
    public final void run() {
        // Every kind, including 0-15 through the default branch, ends in signing out.
        switch (this.kind) {
            case 16: {
                ExoPlayer player = MainActivity.silentPlayer;
                App.authManager.signOut();
                break;
            }
            case 17: 
                App.authManager.signOut();
                break;
            case 18: {
                int defaultFlag = ProfileMenuFragment.defaultFlag;
                App.authManager.signOut();
                break;
            }
            case 19: 
                App.authManager.signOut();
                break;
            case 20: 
                App.authManager.signOut();
                break;
            case 21: 
                App.authManager.signOut();
                break;
            case 22: 
                App.authManager.signOut();
                break;
            case 23: 
                App.authManager.signOut();
                break;
            case 24: 
                App.authManager.signOut();
                break;
            case 25: 
                App.authManager.signOut();
                break;
            case 26: 
                App.authManager.signOut();
                break;
            case 27: 
                App.authManager.signOut();
                break;
            case 28: 
                App.authManager.signOut();
                break;
            default: 
                App.authManager.signOut();
        }
    }
}
