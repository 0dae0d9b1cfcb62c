/*
 * Runs account and notification actions from one class, where only the no-argument onAction looks
 * at actionType. That method opens the sign-in screen for type 23 and signs out through
 * App.authManager for every other value. run always signs out, and onAction(User) always hands the
 * user to NotificationService.fetchToken. Callers share the public static instances instead of
 * building new ones, and actionType never changes after construction.
 */
package app.chat;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.notification.NotificationService;

import app.account2.ActionListener;
import app.account2.ActionRunnable;
import app.account2.User;
import app.model.bookmark.ErrorBuilder;
import app.navigation.ScreenNavigator;

/**
 * Stateless handler shared through the dispatch0 to dispatch29 constants, whose only state is
 * actionType. Which method runs depends on the interface the caller invokes: onAction(), run or
 * onAction(User).
 */
public final class ChatActionDispatcher implements ActionRunnable, ErrorBuilder.Callback, ActionListener {
    /**
     * Read only by the no-argument onAction, where 23 picks the sign-in branch and any other value
     * signs out.
     */
    public final int actionType;
    /**
     * Each dispatchN holds type N, but no value other than 23 is tested, so dispatch23 is the only
     * one that behaves differently.
     */
    public static final ChatActionDispatcher dispatch0 = new ChatActionDispatcher(0);
    public static final ChatActionDispatcher dispatch1 = new ChatActionDispatcher(1);
    public static final ChatActionDispatcher dispatch2 = new ChatActionDispatcher(2);
    public static final ChatActionDispatcher dispatch3 = new ChatActionDispatcher(3);
    public static final ChatActionDispatcher dispatch4 = new ChatActionDispatcher(4);
    public static final ChatActionDispatcher dispatch5 = new ChatActionDispatcher(5);
    public static final ChatActionDispatcher dispatch6 = new ChatActionDispatcher(6);
    public static final ChatActionDispatcher dispatch7 = new ChatActionDispatcher(7);
    public static final ChatActionDispatcher dispatch8 = new ChatActionDispatcher(8);
    public static final ChatActionDispatcher dispatch9 = new ChatActionDispatcher(9);
    public static final ChatActionDispatcher dispatch10 = new ChatActionDispatcher(10);
    public static final ChatActionDispatcher dispatch11 = new ChatActionDispatcher(11);
    public static final ChatActionDispatcher dispatch12 = new ChatActionDispatcher(12);
    public static final ChatActionDispatcher dispatch13 = new ChatActionDispatcher(13);
    public static final ChatActionDispatcher dispatch14 = new ChatActionDispatcher(14);
    public static final ChatActionDispatcher dispatch15 = new ChatActionDispatcher(15);
    public static final ChatActionDispatcher dispatch16 = new ChatActionDispatcher(16);
    public static final ChatActionDispatcher dispatch17 = new ChatActionDispatcher(17);
    public static final ChatActionDispatcher dispatch18 = new ChatActionDispatcher(18);
    public static final ChatActionDispatcher dispatch19 = new ChatActionDispatcher(19);
    public static final ChatActionDispatcher dispatch20 = new ChatActionDispatcher(20);
    public static final ChatActionDispatcher dispatch21 = new ChatActionDispatcher(21);
    public static final ChatActionDispatcher dispatch22 = new ChatActionDispatcher(22);
    public static final ChatActionDispatcher dispatch23 = new ChatActionDispatcher(23);
    public static final ChatActionDispatcher dispatch24 = new ChatActionDispatcher(24);
    public static final ChatActionDispatcher dispatch25 = new ChatActionDispatcher(25);
    public static final ChatActionDispatcher dispatch26 = new ChatActionDispatcher(26);
    public static final ChatActionDispatcher dispatch27 = new ChatActionDispatcher(27);
    public static final ChatActionDispatcher dispatch28 = new ChatActionDispatcher(28);
    public static final ChatActionDispatcher dispatch29 = new ChatActionDispatcher(29);
    /**
     * These five also hold type 0, so every method acts on them exactly as on dispatch0. They are
     * still separate objects, so a comparison with == tells them apart.
     */
    public static final ChatActionDispatcher INSTANCE = new ChatActionDispatcher(0);
    public static final ChatActionDispatcher ON_MESSAGE = new ChatActionDispatcher(0);
    public static final ChatActionDispatcher ON_SHOP_LOAD = new ChatActionDispatcher(0);
    public static final ChatActionDispatcher defaultAction = new ChatActionDispatcher(0);
    public static final ChatActionDispatcher onSignedOut = new ChatActionDispatcher(0);


    /**
     * Any int is accepted without a range check, and every value except 23 ends in the sign-out
     * branch.
     */
    public ChatActionDispatcher(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onAction() {
        // For example, dispatch23.onAction() opens sign-in, while dispatch0.onAction() and
        // dispatch24.onAction() both sign the user out.
        switch (actionType) {
            case 23:
                ScreenNavigator.openSignIn();
                break;
            default:
                App.authManager.signOut();
                break;
        }
    }

    @Override
    public final void run() {
        // actionType is ignored here, so even dispatch23 signs the user out when it is invoked as
        // a Runnable.
        App.authManager.signOut();
    }

    @Override
    public final void onAction(User user) {
        // actionType is ignored here as well, and the user that was passed in goes straight to
        // fetchToken.
        NotificationService.fetchToken(user);
    }
}
