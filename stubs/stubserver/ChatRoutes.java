// Stands in for the marketplace's REST server, which can't be had here: its dialogs and messages.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * dialogs, dialogs/{id} (reading it marks its messages to the reader read), messages (with
 * user_id, or shop_id and order_id; a generated_key without start_id pages from that message), and
 * the sending and reading that {@link ChatSocket} carries. as_user=true speaks as the token's user,
 * false as the user's shop. A dialog is a user with a shop (and order) or with another user
 * (peer_user_id); a message has sender_ and receiver_ user_id or shop_id.
 */
public final class ChatRoutes implements Router.Area {
    private final Store store;
    private final Tokens tokens;
    private final Views views;
    public final ChatSocket socket;

    public ChatRoutes(Store store, Tokens tokens, Views views) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
        this.socket = new ChatSocket(this, tokens);
    }

    /** Who speaks: the user, or (asUser false) the user's shop, as {"user_id"} or {"shop_id"}. */
    public static JsonObject party(JsonObject user, boolean asUser) {
        JsonObject party = new JsonObject();
        if (!asUser && Store.number(user, "shop_id") == null) throw ApiException.auth("This account has no shop");
        party.add(asUser ? "user_id" : "shop_id", user.get(asUser ? "id" : "shop_id"));
        return party;
    }

    /** The socket room of a party ("user:1", "shop:2"). */
    public static String room(JsonObject party, String prefix) {
        return party.has(prefix + "user_id") && !party.get(prefix + "user_id").isJsonNull()
                ? "user:" + party.get(prefix + "user_id").getAsLong() : "shop:" + Store.number(party, prefix + "shop_id");
    }

    @Override
    public void register(Router router) {
        router.get("dialogs", ex -> {
                    JsonObject me = party(tokens.user(ex), !"false".equals(ex.query.get("as_user")));
                    return Paging.page(store.where("dialogs", d -> mine(d, me)), ex.queryLong("start_id"), ex.query.get("start_date"), "updated_at")
                            .stream().map(d -> dialog(d, me)).collect(Collectors.toList());
                })
                .get("dialogs/{id}", ex -> {
                    JsonObject me = party(tokens.user(ex), !"false".equals(ex.query.get("as_user")));
                    JsonObject d = store.find("dialogs", ex.pathId("id"));
                    if (d == null || !mine(d, me)) throw ApiException.notFound("id", "No such dialog");
                    store.where("messages", m -> m.get("dialog_id").equals(d.get("id")) && !Views.flag(m, "is_read") && room(m, "receiver_").equals(room(me, "")))
                            .forEach(m -> read(me, m.get("id").getAsLong()));
                    return dialog(d, me);
                })
                .get("messages", this::messages);
    }

    private static boolean mine(JsonObject d, JsonObject me) {
        Long userId = Store.number(me, "user_id");
        return userId != null ? userId.equals(Store.number(d, "user_id")) || userId.equals(Store.number(d, "peer_user_id"))
                : Objects.equals(Store.number(d, "shop_id"), Store.number(me, "shop_id"));
    }

    /** The dialog of me with the other party (user or shop, and order), made when create and none exists. */
    private JsonObject dialogOf(JsonObject me, Long userId, Long shopId, Long orderId, boolean create) {
        Long myUser = Store.number(me, "user_id");
        if (myUser == null && userId == null || userId != null && shopId != null || userId == null && shopId == null || Objects.equals(myUser, userId)) {
            throw new ApiException().field("receiver", "Write to one user or one shop");
        }
        if (store.find(userId != null ? "users" : "shops", userId != null ? userId : shopId) == null) throw ApiException.notFound("receiver", "No such receiver");
        synchronized (store) {
            JsonObject found = store.where("dialogs", d -> myUser == null
                    ? Objects.equals(Store.number(d, "shop_id"), Store.number(me, "shop_id")) && userId.equals(Store.number(d, "user_id")) && Objects.equals(Store.number(d, "order_id"), orderId)
                    : shopId != null ? myUser.equals(Store.number(d, "user_id")) && shopId.equals(Store.number(d, "shop_id")) && Objects.equals(Store.number(d, "order_id"), orderId)
                    : mine(d, me) && (userId.equals(Store.number(d, "user_id")) || userId.equals(Store.number(d, "peer_user_id")))).stream().findFirst().orElse(null);
            if (found != null || !create) return found;
            JsonObject d = new JsonObject();
            d.addProperty("user_id", myUser != null ? myUser : userId);
            d.addProperty(shopId != null || myUser == null ? "shop_id" : "peer_user_id", shopId != null ? shopId : myUser == null ? Store.number(me, "shop_id") : userId);
            d.addProperty("order_id", orderId);
            d.addProperty("updated_at", tokens.timestamp());
            return store.insert("dialogs", d);
        }
    }

    private JsonObject dialog(JsonObject d, JsonObject me) {
        JsonObject v = new JsonObject();
        Views.copy(d, v, "id", "updated_at", "order_id", "shop_id");
        Long myUser = Store.number(me, "user_id");
        Long otherUser = myUser == null ? Store.number(d, "user_id") : myUser.equals(Store.number(d, "user_id")) ? Store.number(d, "peer_user_id") : Store.number(d, "user_id");
        v.addProperty("user_id", otherUser);
        JsonObject interlocutor = views.author(otherUser, myUser == null ? null : Store.number(d, "shop_id"));
        interlocutor.remove("id");
        v.add("interlocutor", interlocutor);
        List<JsonObject> messages = Paging.page(store.where("messages", m -> m.get("dialog_id").equals(d.get("id"))), null, null);
        v.addProperty("unread_messages", messages.stream().filter(m -> !Views.flag(m, "is_read") && room(m, "receiver_").equals(room(me, ""))).count());
        v.addProperty("message", messages.isEmpty() ? null : Store.text(messages.get(0), "text"));
        v.addProperty("is_contain_media_content", messages.stream().anyMatch(m -> Store.text(m, "image") != null));
        return v;
    }

    private Object messages(Exchange ex) {
        JsonObject me = party(tokens.user(ex), !"false".equals(ex.query.get("as_user")));
        JsonObject d = dialogOf(me, ex.queryLong("user_id"), ex.queryLong("shop_id"), ex.queryLong("order_id"), false);
        if (d == null) return List.of();
        List<JsonObject> rows = store.where("messages", m -> m.get("dialog_id").equals(d.get("id")));
        Long startId = ex.queryLong("start_id");
        String startDate = ex.query.get("start_date"), key = ex.query.get("generated_key");
        JsonObject keyed = rows.stream().filter(m -> key != null && key.equals(Store.text(m, "generated_key"))).findFirst().orElse(null);
        if ((startId == null || startId == 0) && keyed != null) {
            startId = keyed.get("id").getAsLong();
            startDate = Store.text(keyed, "created_at");
        }
        return Paging.page(rows, startId, startDate).stream().map(views::message).collect(Collectors.toList());
    }

    /**
     * Stores a message from me ({receiver_user_id | receiver_shop_id, order_id, text | image,
     * generated_key}); a repeat of a generated_key gives the stored one. Pushes it to the receiver,
     * unless the receiver (a shop through its owner) has blocked me.
     */
    public JsonObject send(JsonObject me, JsonObject dto) {
        String text = Store.text(dto, "text"), image = Store.text(dto, "image"), key = Store.text(dto, "generated_key");
        if ((text == null || text.isBlank()) && image == null) throw new ApiException().field("text", "Write a message");
        JsonObject shop = store.find("shops", Store.number(dto, "receiver_shop_id"));
        Long receiver = shop == null ? Store.number(dto, "receiver_user_id") : Store.number(shop, "owner_id");
        String blockedKey = me.has("user_id") ? "target_user_id" : "shop_id";
        Long myId = Store.number(me, me.has("user_id") ? "user_id" : "shop_id");
        if (!store.where("blocks", b -> Objects.equals(Store.number(b, "user_id"), receiver) && myId.equals(Store.number(b, blockedKey))).isEmpty()) {
            throw new ApiException().field("receiver", "You are blocked");
        }
        JsonObject d = dialogOf(me, Store.number(dto, "receiver_user_id"), Store.number(dto, "receiver_shop_id"), Store.number(dto, "order_id"), true);
        JsonObject m;
        synchronized (store) {
            JsonObject before = key == null ? null : store.where("messages", o -> key.equals(Store.text(o, "generated_key")) && room(o, "sender_").equals(room(me, "")))
                    .stream().findFirst().orElse(null);
            if (before != null) return views.message(before);
            m = new JsonObject();
            m.add("dialog_id", d.get("id"));
            m.addProperty("text", text);
            m.addProperty("image", image);
            m.add("order_id", d.get("order_id"));
            m.addProperty("generated_key", key);
            m.add("sender_user_id", me.get("user_id"));
            m.add("sender_shop_id", me.get("shop_id"));
            m.add("receiver_user_id", dto.get("receiver_user_id"));
            m.add("receiver_shop_id", dto.get("receiver_shop_id"));
            m.addProperty("is_read", false);
            m.addProperty("created_at", tokens.timestamp());
            store.insert("messages", m);
            d.add("updated_at", m.get("created_at"));
        }
        JsonObject view = views.message(m);
        socket.push(room(m, "receiver_"), "message", view);
        return view;
    }

    /** Marks a message to me read and tells its sender ("read"); null when it is not mine. */
    public JsonObject read(JsonObject me, long id) {
        JsonObject m = store.find("messages", id);
        if (m == null || !room(m, "receiver_").equals(room(me, ""))) return null;
        m.addProperty("is_read", true);
        JsonObject view = views.message(m);
        socket.push(room(m, "sender_"), "read", view);
        return view;
    }

    /**
     * After a read over the socket, tells the reader's own room too (its dialog list counts it
     * down); a dialog fetched with dialogs/{id} comes already counted, so that read is not told.
     */
    void tellReader(JsonObject me, long id) {
        JsonObject m = store.find("messages", id);
        if (m != null && Views.flag(m, "is_read") && room(m, "receiver_").equals(room(me, ""))) socket.push(room(me, ""), "read", views.message(m));
    }
}
