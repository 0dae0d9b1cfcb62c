package app.listing;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.account.SignInActivity;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.model.PostModel;
import app.model.ReviewModel;
import app.model.SubscriberModel;
import app.model.bookmark.Converter;
import app.model.bookmark.LoadAction;
import app.model2.Review;
import app.navigation.LiveDataCache;
import app.routing.Route;

import java.util.List;

/**
 * One class serves many roles: the HANDLER_n constants are preset instances, and each interface
 * method reads kind in its own way.
 */
public final class ProductClickDelegate implements Converter, ActionRunnable, ActionListener, LoadAction {
    // Selects which of the shared behaviours this instance performs.
    public final int kind;
    /**
     * For convert, kinds 0 to 4 turn post lists into PostModel lists, kind 5 turns one Review into
     * a ReviewModel, and 6 or higher gives SubscriberModel lists.
     */
    public static final ProductClickDelegate HANDLER_0 = new ProductClickDelegate(0);

    public static final ProductClickDelegate HANDLER_1 = new ProductClickDelegate(1);

    public static final ProductClickDelegate HANDLER_2 = new ProductClickDelegate(2);

    public static final ProductClickDelegate HANDLER_3 = new ProductClickDelegate(3);

    public static final ProductClickDelegate HANDLER_4 = new ProductClickDelegate(4);

    public static final ProductClickDelegate HANDLER_5 = new ProductClickDelegate(5);

    public static final ProductClickDelegate HANDLER_6 = new ProductClickDelegate(6);

    public static final ProductClickDelegate HANDLER_7 = new ProductClickDelegate(7);

    public static final ProductClickDelegate HANDLER_8 = new ProductClickDelegate(8);

    public static final ProductClickDelegate HANDLER_9 = new ProductClickDelegate(9);

    public static final ProductClickDelegate HANDLER_10 = new ProductClickDelegate(10);

    public static final ProductClickDelegate HANDLER_12 = new ProductClickDelegate(12);

    public static final ProductClickDelegate HANDLER_13 = new ProductClickDelegate(13);

    public static final ProductClickDelegate HANDLER_14 = new ProductClickDelegate(14);

    public static final ProductClickDelegate HANDLER_15 = new ProductClickDelegate(15);

    public static final ProductClickDelegate HANDLER_16 = new ProductClickDelegate(16);

    public static final ProductClickDelegate HANDLER_17 = new ProductClickDelegate(17);

    public static final ProductClickDelegate HANDLER_18 = new ProductClickDelegate(18);

    public static final ProductClickDelegate HANDLER_19 = new ProductClickDelegate(19);

    public static final ProductClickDelegate HANDLER_20 = new ProductClickDelegate(20);

    public static final ProductClickDelegate HANDLER_21 = new ProductClickDelegate(21);

    public static final ProductClickDelegate HANDLER_22 = new ProductClickDelegate(22);

    public static final ProductClickDelegate HANDLER_23 = new ProductClickDelegate(23);

    public static final ProductClickDelegate HANDLER_24 = new ProductClickDelegate(24);

    public static final ProductClickDelegate HANDLER_25 = new ProductClickDelegate(25);

    public static final ProductClickDelegate HANDLER_26 = new ProductClickDelegate(26);

    public static final ProductClickDelegate HANDLER_27 = new ProductClickDelegate(27);

    public static final ProductClickDelegate HANDLER_28 = new ProductClickDelegate(28);

    public static final ProductClickDelegate HANDLER_29 = new ProductClickDelegate(29);

    @Override
    public final void run() {
       // Kinds 8 and 12 to 28 sign the user out. Every other kind, including 0 to 7, 9, 10
       // and 29, opens sign-in.
       switch(kind) {
         case 25:
        {
        App.authManager.signOut();
        return;
       }

         case 13:
        {
        App.authManager.signOut();
        return;
       }

         case 12:
        {
        App.authManager.signOut();
        return;
       }

    case 15:
        {
        App.authManager.signOut();
        return;
       }

         case 21:
        {
         App.authManager.signOut();
         return;
       }

         case 18:
        {
        App.authManager.signOut();
        return;
       }

        case 26:
        {
        App.authManager.signOut();
        return;
       }

        case 20:
        {
        App.authManager.signOut();
        return;
       }

        case 8:
        {
        App.authManager.signOut();
        return;
       }

        case 16:
        {
        App.authManager.signOut();
        return;
       }

        case 14:
        {
        App.authManager.signOut();
        return;
       }

        case 23:
        {
        App.authManager.signOut();
        return;
       }

        case 28:
        {
        App.authManager.signOut();
        return;
       }

        case 17:
        {
        App.authManager.signOut();
        return;
       }

        case 19:
        {
        App.authManager.signOut();
        return;
       }

        case 22:
        {
        App.authManager.signOut();
        return;
       }

        case 24:
        {
        App.authManager.signOut();
        return;
       }

        case 27:
        {
        App.authManager.signOut();
        return;
       }

    default:
        {
        // Any other kind sends the user to sign in.
        String canonicalName;
        // The route starts from MainActivity and then moves on to SignInActivity.
        canonicalName = MainActivity.class.getCanonicalName();
        Route.Builder builder;
        builder = new Route.Builder(canonicalName);
        builder.activityClass = SignInActivity.class;
        LiveDataCache.appendEntry(builder.build());
        return;
       }

    }
     }

    /**
     * This ignores kind, so every instance signs the user out here.
     */
    @Override
    public final void cleanup() {
       App.authManager.signOut();
     }

    /**
     * This ignores kind and stores both tokens of the given account as the session's.
     */
    @Override
    public final void onAction(User account) {
     App.authManager.updateTokens(account.accessToken, account.refreshToken);
     }

    @Override
    public final Object convert(Object data) {
       // Case order does not matter in this switch. The default branch covers kind 7 and above,
       // and any negative kind.
       switch(kind) {
         case 1:
        {
        return PostModel.fromList(((List)data));
       }

       default:
        {
        return SubscriberModel.fromList(((List)data));
       }

         case 3:
        {
        return PostModel.fromList(((List)data));
       }

         case 2:
        {
        return PostModel.fromList(((List)data));
       }

         case 0:
        {
        return PostModel.fromList(((List)data));
       }

         case 4:
        {
        return PostModel.fromList(((List)data));
       }

    // Data must be a single Review here, not a List, or the cast throws ClassCastException.
    case 5:
        {
        return ReviewModel.from(((Review)data));
       }

    case 6:
        {
        return SubscriberModel.fromList(((List)data));
       }

     }
     }

    /**
     * Any int is accepted. A value with no matching case falls to the default branch of each
     * switch.
     */
    public ProductClickDelegate(int kind) {
      this.kind = kind;
    }

}
