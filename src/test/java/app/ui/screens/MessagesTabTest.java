package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.mvvm.view.MainActivityStartTest;
import com.welsatec.marketplace.mvvm.view.account.SignUpActivity;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ChatViewModel2;
import app.databinding.OrderDetailBinding2;
import app.model.DialogModel;
import app.navigation.NavigationStack;
import app.options.OptionsDialog;
import app.preview.ItemPreviewFragment;
import dto.ShopDto;
import io.socket.client.IO;
import io.socket.client.Socket;
import stubserver.ChatRoutes;
import stubserver.MarketServer;
import ui.gallery.GalleryFragment;
import userscreen.UserFragment;
import testing.DeviceMedia;
import testing.Screens;
import testing.ServerTest;

/** The messages tab: dialog list and chat against the stand-in server's REST and Socket.IO sides. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ServerTest {
    /** The socket and the navigation stack outlive the activity: leave neither to the next test. */
    @After
    public void closeSocket() {
        App.socketManager.disconnect();
        NavigationStack.stack.clear();
    }

    /** Signs carla in and opens the messages tab; returns the dialog list shown. */
    private static AuthDialogsFragment openDialogs(MainActivity activity) throws Exception {
        // Most tests use this default account; the others pass their own credentials to the
        // overload below.
        return openDialogs(activity, "carla@mail.example", "carla-pass");
    }

    /**
     * Signs in before tapping the tab, so the tab shows the signed-in list rather than the guest
     * screen.
     */
    private static AuthDialogsFragment openDialogs(MainActivity activity, String email, String password) throws Exception {
        Screens.signIn(email, password);
        activity.findViewById(R.id.message).performClick();
        Screens.settle();
        // The cast fails if the guest screen is still the visible tab screen, which happens when
        // sign-in has not taken effect.
        AuthDialogsFragment list = (AuthDialogsFragment) MainActivityStartTest.shown(activity);
        // The list counts as loaded only when it is non-empty and its first row has a positive id,
        // so an empty first emission or a row without a server id does not end the wait.
        assertTrue(Screens.waitFor(() -> !list.viewModel.items.getValue().isEmpty() && list.viewModel.items.getValue().get(0).id > 0));
        return list;
    }

    /** Taps the dialog row at the position and returns the chat it opens, once loaded. */
    private static DialogListFragment tapDialog(MainActivity activity, AuthDialogsFragment list, int position) {
        DialogListFragment chat = tapRow(activity, list, position);
        // The chat counts as loaded once any item has an id and a count other than 5; items whose
        // count is 5 do not end the wait on their own.
        assertTrue(Screens.waitFor(() -> chat.listViewModel.items.getValue().stream().anyMatch(m -> m.getCount() != 5 && m.id != null)));
        return chat;
    }

    /** Taps the dialog row at the position, scrolled to; returns the chat it opens. */
    private static DialogListFragment tapRow(MainActivity activity, AuthDialogsFragment list, int position) {
        RecyclerView rows = list.requireView().findViewById(R.id.dialog_list);
        rows.scrollToPosition(position);
        // Showing the list's end asks for its next page: let it land before the tap.
        for (int i = 0; i < 2; i++) {
            // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 box lets the
            // adapter bind rows so findViewByPosition can see them. There are two passes: the
            // first reaches the end and triggers the page request, and the second lays out again
            // after settle has let that page land.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            Screens.settle();
        }
        // The list's diff lands off the main thread: lay out again until the row is there.
        assertTrue(Screens.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            return rows.getLayoutManager().findViewByPosition(position) != null;
        }));
        // The row is looked up again after the wait so the click goes to the view that is bound at
        // that position.
        rows.getLayoutManager().findViewByPosition(position).performClick();
        Screens.settle();
        // The chat opens in the full_screen container, not the tab container, so shown() would not
        // find it. The cast fails if the tap opened anything else.
        return (DialogListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
    }

    /** The position of the dialog with the shop of this name. */
    private static int shopDialog(AuthDialogsFragment list, String shopName) {
        // Scans the current LiveData snapshot and returns the first match. It returns -1 when no
        // row has that shop, so a missing shop shows up as a failure at the caller, in tapDialog's
        // wait or in the list's get.
        List<DialogModel> dialogs = list.viewModel.items.getValue();
        for (int i = 0; i < dialogs.size(); i++) {
            if (shopName.equals(dialogs.get(i).interlocutor.shopName)) {
                return i;
            }
        }
        return -1;
    }

    /** The chat's views, as its binding holds them. */
    private static OrderDetailBinding2 views(DialogListFragment chat) {
        // Data binding keeps the binding in the root view's dataBinding tag, which is why it is
        // read from there. The cast fails if the chat's layout binds to another class.
        return (OrderDetailBinding2) chat.requireView().getTag(R.id.dataBinding);
    }

    /** Lays the chat's message list out, as showing it on screen does. */
    private static RecyclerView layOut(DialogListFragment chat) {
        RecyclerView messages = views(chat).bottomList;
        messages.measure(0, 0);
        // The list is 100000 px tall so every message row fits and binds at once. Tests that need
        // the chat to act on seen rows (read marks, image clicks, older pages) call this.
        messages.layout(0, 0, 1000, 100000);
        return messages;
    }

    private static void send(DialogListFragment chat, String text) {
        // Sets the text through the binding, then clicks send as a user would. Nothing waits here,
        // so callers wait on shows() or on the store.
        views(chat).mMessageInput.setText(text);
        chat.requireView().findViewById(R.id.send).performClick();
    }

    /** Whether a row of the chat's message list shows the text on the screen. */
    private static boolean onScreen(DialogListFragment chat, String text) {
        // Unlike shows(), which reads only the view model, this checks bound row views. A match
        // counts only if the view is shown and has a visible rect.
        RecyclerView messages = views(chat).bottomList;
        for (int i = 0; i < messages.getChildCount(); i++) {
            // A fresh list is made for each child because findViewsWithText adds to the list it is
            // given.
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            messages.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(DialogListFragment chat, String text) {
        // An id is required as well as the text, so a message that has no id yet does not count.
        return chat.listViewModel.items.getValue().stream().anyMatch(m -> text.equals(m.text) && m.id != null);
    }

    /** Another phone of the user: its own socket, with its own token, connected. */
    private static Socket phone(String email, String password) throws Exception {
        // Gets a fresh access token over the app's REST client, separate from the app's own
        // session.
        String token = App.api.signIn(email, password).execute().body().getResult().getAccessToken();
        IO.Options options = new IO.Options();
        // forceNew gives this phone its own connection instead of sharing the app's. Transport is
        // websocket only, and the token and as_user flag go in the query string.
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.query = "access_token=" + token + "&as_user=true";
        Socket socket = IO.socket(App.socketUrl, options);
        socket.connect();
        // Waits for the connection so the caller's listeners and emits run on a connected socket.
        assertTrue(Screens.waitFor(socket::connected));
        return socket;
    }

    /** A new dialog of carla's with the user or shop, updated now (server's clock). */
    private static void dialogWith(String peerKey, long peerId) {
        JsonObject dialog = new JsonObject();
        dialog.addProperty("user_id", 3);
        dialog.addProperty(peerKey, peerId);
        // updated_at comes from the server's token clock, not the JVM's, so ordering against rows
        // the server makes still holds after advanceClock.
        dialog.addProperty("updated_at", server.tokens.timestamp());
        server.store.insert("dialogs", dialog);
    }

    /**
     * A fresh folder for each test; the gallery test puts a photo file in it as device storage.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void guestSeesTheGuestScreenAndSignedInUserHisDialogs() throws Exception {
        // As seeded, whatever ran before: a chat of an earlier test shows Clay Corner's answer and marks it read.
        Thread.sleep(1500);
        // Message 2 is made unread again so the unread count checked below is 1 whatever ran
        // before.
        server.store.find("messages", 2L).addProperty("is_read", false);
        MainActivity activity = Screens.startMain();
        // Before sign-in the tab shows the guest screen. shadowOf reads the intent Robolectric
        // recorded when sign-up was tapped, rather than launching SignUpActivity.
        activity.findViewById(R.id.message).performClick();
        Screens.settle();
        assertTrue(MainActivityStartTest.shown(activity) instanceof ContentDialogsFragment);
        MainActivityStartTest.shown(activity).requireView().findViewById(R.id.sign_up).performClick();
        Screens.settle();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AuthDialogsFragment list = openDialogs(activity);
        // Signing in must replace the guest screen rather than stack a second dialog list: exactly
        // one visible AuthDialogsFragment.
        long shown = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthDialogsFragment && !f.isHidden()).count();
        assertEquals(1, shown);
        DialogModel dialog = list.viewModel.items.getValue().get(shopDialog(list, "Clay Corner"));
        assertEquals("Clay Corner", dialog.interlocutor.shopName);
        assertEquals("Yes, it is.", dialog.lastMessage);
        assertEquals(1, dialog.getUnreadMessages());
    }

    @Test
    public void shopChatShowsHistoryAndSendsOverTheSocket() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        assertTrue(shows(chat, "Is the mug dishwasher safe?"));
        assertTrue(shows(chat, "Yes, it is."));

        send(chat, "Thanks!");
        assertTrue(Screens.waitFor(() -> shows(chat, "Thanks!")));
        // The store must hold exactly one such message to shop 1, so a message stored twice fails
        // here.
        assertTrue(server.store.where("messages", m -> m.has("text") && "Thanks!".equals(m.get("text").getAsString())
                && m.get("receiver_shop_id").getAsLong() == 1).size() == 1);
    }

    @Test
    public void theChatShowsItsMessagesOnTheScreen() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        // An extra settle lets the adapter bind rows before the visibility checks, since onScreen
        // needs drawn rows and not just items.
        Screens.settle();
        assertTrue(onScreen(chat, "Is the mug dishwasher safe?"));
        assertTrue(onScreen(chat, "Yes, it is."));
    }

    @Test
    public void aPhotoFromTheGalleryIsUploadedAndSentAsAnImageMessage() throws Exception {
        // The file is added under the temporary root before start so the gallery has it to offer.
        DeviceMedia.add(device.getRoot(), "Camera/cup.jpg");
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        GalleryFragment gallery = DeviceMedia.openGallery(activity, chat.requireView().findViewById(R.id.add_image));
        DeviceMedia.tap(gallery, 0);
        gallery.requireView().findViewById(R.id.save).performClick();
        // The upload finishes before sending: the wait needs a picked photo and every upload done.
        // The chat must still be on top after the gallery closes.
        assertTrue(Screens.waitFor(() -> chat.listViewModel.hasPhotos.get() && chat.listViewModel.allPhotosUploaded()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.full_screen) == chat);

        chat.requireView().findViewById(R.id.send).performClick();
        assertTrue(Screens.waitFor(() -> chat.listViewModel.items.getValue().stream().anyMatch(m -> m.image != null && m.id != null)));
        // The stored row must carry an image path ending in .jpg and have shop 1 as receiver,
        // exactly once.
        assertEquals(1, server.store.where("messages", m -> m.has("image") && !m.get("image").isJsonNull()
                && m.get("image").getAsString().endsWith(".jpg") && m.get("receiver_shop_id").getAsLong() == 1).size());
    }

    @Test
    public void messagesBetweenTwoUsersArriveLive() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        // The count is taken before the second phone writes: a first message from a new peer must
        // add one dialog.
        int before = list.viewModel.items.getValue().size();

        // ben, on another phone.
        Socket ben = phone("ben@shop.example", "silver-2");
        // CopyOnWriteArrayList is used because the listener runs on the socket's event thread
        // while the waits read the list from the test thread.
        List<String> benGot = new CopyOnWriteArrayList<>();
        ben.on("message", args -> benGot.add(((JSONObject) args[0]).optString("text")));
        try {
            ben.emit("message", new JSONObject().put("receiver_user_id", 3).put("text", "Hello Carla").put("generated_key", "ben-1"));
            assertTrue(Screens.waitFor(() -> list.viewModel.items.getValue().size() == before + 1));
            assertEquals("Hello Carla", list.viewModel.items.getValue().get(0).lastMessage);
            // The clock moves a minute so the second message is newer by time even though its
            // generated_key sorts before the first's. The top dialog must then show that text and
            // one unread message.
            server.advanceClock(Duration.ofMinutes(1));
            ben.emit("message", new JSONObject().put("receiver_user_id", 3).put("text", "Are you there?").put("generated_key", "ben-0"));
            // The list's toString is the failure message, so the rows are shown if the wait times
            // out.
            assertTrue(list.viewModel.items.getValue().toString(), Screens.waitFor(() -> list.viewModel.items.getValue().get(0).getUnreadMessages() == 1));
            assertEquals("Are you there?", list.viewModel.items.getValue().get(0).lastMessage);

            DialogListFragment chat = tapDialog(activity, list, 0);
            // A chat with a user, not a shop, runs on ChatViewModel2.
            assertTrue(chat.listViewModel instanceof ChatViewModel2);
            assertTrue(shows(chat, "Hello Carla"));
            send(chat, "Hi Ben");
            // Checks that the app's send reaches the other socket through the server.
            assertTrue(Screens.waitFor(() -> benGot.contains("Hi Ben")));

            ben.emit("message", new JSONObject().put("receiver_user_id", 3).put("text", "How are you?").put("generated_key", "ben-2"));
            // A message to an open chat must appear in it live.
            assertTrue(Screens.waitFor(() -> shows(chat, "How are you?")));
        } finally {
            ben.close();
        }
    }

    @Test
    public void peerMessagesSeenForASecondAreMarkedRead() throws Exception {
        // As seeded, whatever ran before: a chat of an earlier test may still mark it read a second after it was shown.
        Thread.sleep(1500);
        // Message 4 is reset to unread so the marking below starts from 1 unread.
        server.store.find("messages", 4L).addProperty("is_read", false);
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity, "anna@shop.example", "clay-pots-1");
        int silver = shopDialog(list, "Silver Lane");
        assertEquals(1, list.viewModel.items.getValue().get(silver).getUnreadMessages());

        // layOut puts the rows on screen, which is what the chat needs before marking them read.
        // The server's row flips first, and then the list row's unread count drops to 0.
        layOut(tapDialog(activity, list, silver));
        assertTrue(Screens.waitFor(() -> server.store.find("messages", 4L).get("is_read").getAsBoolean()));
        assertTrue(Screens.waitFor(() -> list.viewModel.items.getValue().get(silver).getUnreadMessages() == 0));
    }

    @Test
    public void anImageMessageOpensFullScreenAndCloses() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity, "anna@shop.example", "clay-pots-1");
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Silver Lane"));
        RecyclerView messages = layOut(chat);

        // Row 0 of the laid-out chat holds an image; clicking it opens MessageImageFragment in
        // full_screen.
        messages.getChildAt(0).findViewById(R.id.image).performClick();
        Screens.settle();
        MessageImageFragment image = (MessageImageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.full_screen);
        // The URL travels through an activity-scoped ActionItem view model, so a ViewModelProvider
        // on the activity returns the instance the chat filled.
        assertEquals(server.baseUrl() + "files/silver.png", new androidx.lifecycle.ViewModelProvider(activity).get(app.chat.ActionItem.class).image.get());

        image.requireView().findViewById(R.id.close).performClick();
        Screens.settle();
        // Closing must remove the fragment, not only hide it.
        assertTrue(!image.isAdded());
    }

    /** Opens the chat's menu and takes the option at the position in the options sheet. */
    private static void takeMenuOption(MainActivity activity, DialogListFragment chat, int position) {
        chat.requireView().findViewById(R.id.more_event).performClick();
        Screens.settle();
        takeOption(activity, position);
    }

    /** Takes the option at the position in the options sheet on screen. */
    private static void takeOption(MainActivity activity, int position) {
        // Takes the last added OptionsDialog, because a second sheet can open over the first and
        // the newest one is the one to tap. get() fails if no sheet is added.
        OptionsDialog sheet = (OptionsDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OptionsDialog && f.isAdded()).reduce((a, b) -> b).get();
        RecyclerView options = (RecyclerView) sheet.requireView().findViewById(R.id.optionList);
        options.measure(0, 0);
        // Laid out by hand so getChildAt(position) holds a bound row.
        options.layout(0, 0, 1000, 1000);
        options.getChildAt(position).performClick();
        Screens.settle();
    }

    /** The text of the snackbar on screen. */
    private static String snackbar(MainActivity activity) {
        android.widget.TextView text = activity.findViewById(R.id.snackbar_text);
        // Returns null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theMenuBlocksAndUnblocksTheShop() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        assertEquals(false, chat.listViewModel.showBanner.get());

        // Option 1 toggles the block. The first take blocks (one blocks row, banner on, snackbar),
        // and the second unblocks.
        takeMenuOption(activity, chat, 1);
        assertEquals(1, server.store.where("blocks", b -> b.get("user_id").getAsLong() == 3 && b.get("shop_id").getAsLong() == 1).size());
        assertEquals(true, chat.listViewModel.showBanner.get());
        assertEquals("User blocked", snackbar(activity));

        takeMenuOption(activity, chat, 1);
        // The check expects no blocks at all, so any other block row left in the store would fail
        // it.
        assertTrue(server.store.where("blocks", b -> true).isEmpty());
        assertEquals(false, chat.listViewModel.showBanner.get());
    }

    @Test
    public void theMenuReportsTheShopWithAReason() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));

        // Option 0 opens the report reasons. The chat's menuItems then hold them, and item 1 is
        // the one taken.
        takeMenuOption(activity, chat, 0);
        assertEquals("Offensive content", chat.listViewModel.menuItems.getValue().get(1).value);
        takeOption(activity, 1);
        assertEquals(1, server.store.where("reports", r -> "shops".equals(r.get("target").getAsString())
                && r.get("target_id").getAsLong() == 1 && r.get("reason_id").getAsLong() == 2 && r.get("user_id").getAsLong() == 3).size());
        assertEquals("Report sent", snackbar(activity));
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        // Counts every message row, so any stored send, even of blank text, would change the
        // count.
        int messages = server.store.where("messages", m -> true).size();

        // Spaces only: nothing may reach the store.
        send(chat, "   ");
        Screens.settle();
        assertEquals(messages, server.store.where("messages", m -> true).size());
    }

    @Test
    public void theShopNameOpensTheShop() throws Exception {
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));

        // The open button in a shop chat shows the shop preview in the tab container. Its
        // arguments carry a ShopDto keyed by that class's canonical name.
        chat.requireView().findViewById(R.id.open).performClick();
        Screens.settle();
        ItemPreviewFragment shop = (ItemPreviewFragment) MainActivityStartTest.shown(activity);
        assertEquals(Long.valueOf(1), ((ShopDto) shop.requireArguments().get(ShopDto.class.getCanonicalName())).shopId);
    }

    @Test
    public void olderMessagesComeAPageAtATimeAsTheChatScrollsUp() throws Exception {
        // ben asked Clay Corner 35 things over a day and a half.
        JsonObject dialog = new JsonObject();
        dialog.addProperty("user_id", 2);
        dialog.addProperty("shop_id", 1);
        dialog.addProperty("updated_at", "2026-03-02 10:34:00");
        long dialogId = server.store.insert("dialogs", dialog).get("id").getAsLong();
        // Creates 35 read messages. i / 24 picks the day digit, i % 24 the hour and i the minute,
        // so i = 30 gives day 2 at 06:30. Read flags keep unread counts out of this test.
        for (int i = 0; i < 35; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("dialog_id", dialogId);
            m.addProperty("sender_user_id", 2);
            m.addProperty("receiver_shop_id", 1);
            m.addProperty("text", "Question " + i);
            m.addProperty("generated_key", "page-" + i);
            m.addProperty("is_read", true);
            m.addProperty("created_at", String.format("2026-03-0%d %02d:%02d:00", 1 + i / 24, i % 24, i));
            server.store.insert("messages", m);
        }
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity, "ben@shop.example", "silver-2");
        DialogListFragment chat = tapDialog(activity, list, shopDialog(list, "Clay Corner"));
        // The first page holds the newest messages: the last one is there and an early one is not.
        assertTrue(shows(chat, "Question 34"));
        assertTrue(!shows(chat, "Question 4"));

        layOut(chat);
        // Laying the list out reaches its top, which asks for older pages until the first message
        // has arrived.
        assertTrue(Screens.waitFor(() -> shows(chat, "Question 0")));
    }

    @Test
    public void theSocketConnectsOnSignInAndClosesOnSignOut() throws Exception {
        MainActivity activity = Screens.startMain();
        openDialogs(activity);
        // The socket connects after sign-in, asynchronously, hence the wait.
        assertTrue(Screens.waitFor(() -> App.socketManager.socket != null && App.socketManager.socket.connected()));
        Socket socket = App.socketManager.socket;

        // Signing out must both clear App.socketManager.socket and disconnect the old socket,
        // which is kept in a local for this check.
        App.authManager.signOut();
        Screens.settle();
        assertTrue(App.socketManager.socket == null && !socket.connected());
    }

    @Test
    public void theDialogListFollowsTheSocketAndReloadsOnReconnection() throws Exception {
        JsonObject dora = dora();
        dialogWith("peer_user_id", 1);
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        // The new user's dialog must start below the top, so its later move to index 0 shows the
        // reorder.
        assertTrue(userDialog(list, "Dora") > 0);
        int unread = list.viewModel.items.getValue().get(userDialog(list, "Dora")).getUnreadMessages();

        // dora writes again: her dialog goes to the top with one more unread.
        server.advanceClock(Duration.ofMinutes(1));
        JsonObject more = new JsonObject();
        more.addProperty("receiver_user_id", 3);
        more.addProperty("text", "Do you trade cups?");
        // The message goes in through the server's chat routes as the new user. The returned row's
        // id is what the read event names.
        long id = server.chat.send(ChatRoutes.party(dora, true), more).get("id").getAsLong();
        assertTrue(Screens.waitFor(() -> userDialog(list, "Dora") == 0));
        assertEquals("Do you trade cups?", list.viewModel.items.getValue().get(0).lastMessage);
        assertEquals(unread + 1, list.viewModel.items.getValue().get(0).getUnreadMessages());

        // carla reads it on her other phone: one fewer here.
        Socket phone = phone("carla@mail.example", "carla-pass");
        try {
            // A read emitted from another device of the same account must lower the count shown
            // here back to its earlier value.
            phone.emit("read", new JSONObject().put("id", id));
            assertTrue(Screens.waitFor(() -> list.viewModel.items.getValue().get(0).getUnreadMessages() == unread));
        } finally {
            phone.close();
        }

        // The socket server restarts; a dialog begun meanwhile shows once the app is back and reloads.
        dialogWith("shop_id", 2);
        server.chat.socket.restart();
        assertTrue(Screens.waitFor(() -> shopDialog(list, "Silver Lane") == 0));
    }

    @Test
    public void olderDialogsComeAPageAtATimeAsTheListScrolls() throws Exception {
        // ben asked Clay Corner about 35 orders in January.
        for (int i = 0; i < 35; i++) {
            // Creates 35 order dialogs a minute apart, with order_id from 100 to 134, so
            // orderDialogs can count them apart from the seeded ones.
            JsonObject dialog = new JsonObject();
            dialog.addProperty("user_id", 2);
            dialog.addProperty("shop_id", 1);
            dialog.addProperty("order_id", 100 + i);
            dialog.addProperty("updated_at", String.format("2026-01-01 10:%02d:00", i));
            server.store.insert("dialogs", dialog);
        }
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity, "ben@shop.example", "silver-2");
        assertTrue(orderDialogs(list) < 35);

        RecyclerView rows = list.requireView().findViewById(R.id.dialog_list);
        rows.measure(0, 0);
        // A tall layout reaches the list's end, which asks for further pages until all 35 are in.
        rows.layout(0, 0, 1000, 100000);
        assertTrue(Screens.waitFor(() -> orderDialogs(list) == 35));
    }

    private static long orderDialogs(AuthDialogsFragment list) {
        // Counts dialogs with order_id 100 or more; dialogs with a null order_id are skipped.
        return list.viewModel.items.getValue().stream().filter(d -> d.orderId != null && d.orderId >= 100).count();
    }

    @Test
    public void aSocketTokenThatExpiredIsRefusedWithAuthErrorAndTheSocketSignsInAgain() throws Exception {
        dora();
        MainActivity activity = Screens.startMain();
        Screens.signIn("carla@mail.example", "carla-pass");
        assertTrue(Screens.waitFor(() -> App.socketManager.socket != null && App.socketManager.socket.connected()));
        Socket stale = App.socketManager.socket;
        // Past the token's 15 minutes (the clock stays on, so later messages stay later): the
        // dialog list meets 108 and refreshes the token; the socket keeps the old one.
        server.advanceClock(Duration.ofMinutes(16));
        activity.findViewById(R.id.message).performClick();
        Screens.settle();
        AuthDialogsFragment list = (AuthDialogsFragment) MainActivityStartTest.shown(activity);
        assertTrue(Screens.waitFor(() -> userDialog(list, "Dora") >= 0));
        DialogListFragment chat = tapDialog(activity, list, userDialog(list, "Dora"));

        // This send goes out on the stale socket. The app must then reconnect with a different
        // socket, which is why the check compares identity against stale.
        send(chat, "Still there?");
        assertTrue(Screens.waitFor(() -> App.socketManager.socket != stale && App.socketManager.socket.connected()));
        send(chat, "Hello again");
        // A second send, on the new socket, must be stored and shown.
        assertTrue(Screens.waitFor(() -> shows(chat, "Hello again")));
    }

    /** A new user, dora, whose dialog with carla holds one message from her, read. */
    private static JsonObject dora() {
        // Works on a deep copy so user 3's stored row keeps its fields. Ids are read from the
        // objects after each insert, so each insert comes before its id is used.
        JsonObject dora = server.store.find("users", 3L).deepCopy();
        dora.addProperty("email", "dora@mail.example");
        dora.addProperty("first_name", "Dora");
        server.store.insert("users", dora);
        JsonObject dialog = new JsonObject();
        dialog.add("user_id", dora.get("id"));
        // The dialog's owner is the new user and its peer is user 3.
        dialog.addProperty("peer_user_id", 3);
        dialog.addProperty("updated_at", server.tokens.timestamp());
        server.store.insert("dialogs", dialog);
        JsonObject m = new JsonObject();
        m.add("dialog_id", dialog.get("id"));
        m.add("sender_user_id", dora.get("id"));
        m.addProperty("receiver_user_id", 3);
        m.addProperty("text", "Hi, I am Dora");
        // Marked read so the new dialog starts with no unread messages.
        m.addProperty("is_read", true);
        m.addProperty("created_at", server.tokens.timestamp());
        server.store.insert("messages", m);
        return dora;
    }

    /**
     * The same scan as shopDialog, on the interlocutor's first name. It returns -1 when absent,
     * which the >= 0 and > 0 checks above rely on.
     */
    private static int userDialog(AuthDialogsFragment list, String firstName) {
        List<DialogModel> dialogs = list.viewModel.items.getValue();
        for (int i = 0; i < dialogs.size(); i++) {
            if (firstName.equals(dialogs.get(i).interlocutor.getFirstName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void inAUserChatThePeersNameOpensTheirProfile() throws Exception {
        long doraId = dora().get("id").getAsLong();
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        DialogListFragment chat = tapDialog(activity, list, userDialog(list, "Dora"));
        assertTrue(chat.listViewModel instanceof ChatViewModel2);

        // In a user chat the open button shows the peer's profile. The argument is still a
        // ShopDto, and its shopId carries the user's id.
        chat.requireView().findViewById(R.id.open).performClick();
        Screens.settle();
        UserFragment profile = (UserFragment) MainActivityStartTest.shown(activity);
        assertEquals(Long.valueOf(doraId), ((ShopDto) profile.requireArguments().get(ShopDto.class.getCanonicalName())).shopId);
    }

    @Test
    public void aUserChatThatFailsToLoadLoadsOnTryAgain() throws Exception {
        JsonObject dora = dora();
        MainActivity activity = Screens.startMain();
        AuthDialogsFragment list = openDialogs(activity);
        // dora's account is gone for a moment: the chat's requests about her fail.
        server.store.remove("users", u -> u == dora);
        // Uses tapRow, not tapDialog, because the chat cannot load here and the load wait would
        // fail.
        DialogListFragment chat = tapRow(activity, list, userDialog(list, "Dora"));
        assertTrue(Screens.waitFor(() -> chat.listViewModel.showError.get()));

        // Puts the same object back under its id, straight into the table.
        server.store.table("users").put(dora.get("id").getAsLong(), dora);
        chat.requireView().findViewById(R.id.try_again).performClick();
        // Try again must clear both the error flag and the loading flag once the reload succeeds.
        assertTrue(Screens.waitFor(() -> !chat.listViewModel.showError.get() && !chat.listViewModel.showLoading.get()));
    }
}
