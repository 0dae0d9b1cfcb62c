// Stands in for the marketplace's REST server, which can't be had here: the JSON shapes of its answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * Turns stored rows into the JSON the app's DTOs read (app.model2.*, product.Product), with counts
 * taken from the store and file names made into URLs the server serves (files/NAME).
 */
public final class Views {
    private final Store store;
    private final Supplier<String> baseUrl;

    public Views(Store store, Supplier<String> baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** The URL of a stored file, or null for none; a URL given back (as an edited post's files) keeps its name. */
    public String url(String name) {
        return name == null ? null : baseUrl.get() + "files/" + name.substring(name.lastIndexOf('/') + 1);
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) to.add(key, from.has(key) ? from.get(key) : null);
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    int count(String table, String key, Long value) {
        return store.where(table, r -> Objects.equals(Store.number(r, key), value)).size();
    }

    public JsonObject user(JsonObject u) {
        JsonObject v = new JsonObject();
        copy(u, v, "id", "first_name", "last_name", "user_name", "biography", "website", "facebook", "instagram",
                "vkontakte", "tiktok", "twitter", "account_source");
        v.addProperty("is_verified", flag(u, "is_verified"));
        v.addProperty("avatar", url(Store.text(u, "avatar")));
        Long id = Store.number(u, "id");
        v.addProperty("subscribers", count("subscriptions", "target_user_id", id));
        v.addProperty("subscriptions", count("subscriptions", "user_id", id));
        v.addProperty("publications", count("posts", "user_id", id));
        return v;
    }

    public JsonObject shop(JsonObject s) {
        JsonObject v = new JsonObject();
        copy(s, v, "id", "name", "website", "email", "about", "return_and_exchange", "payment", "delivery",
                "shipping_address", "country_id", "currency_code", "created_at");
        Long id = Store.number(s, "id");
        v.addProperty("is_verified", flag(s, "is_verified"));
        v.addProperty("logo", url(Store.text(s, "logo")));
        v.addProperty("subscribers", count("subscriptions", "shop_id", id));
        v.addProperty("publications", count("posts", "shop_id", id));
        JsonObject country = store.find("countries", Store.number(s, "country_id"));
        v.addProperty("country", country == null ? null : Store.text(country, "name"));
        JsonObject currency = store.where("currencies", c -> Objects.equals(Store.text(c, "code"), Store.text(s, "currency_code")))
                .stream().findFirst().orElse(null);
        v.addProperty("currency", currency == null ? null : Store.text(currency, "symbol"));
        v.addProperty("deals", count("orders", "shop_id", id));
        List<JsonObject> reviews = store.where("reviews", r -> {
            JsonObject p = store.find("products", r.get("product_id").getAsLong());
            return p != null && Objects.equals(Store.number(p, "shop_id"), id);
        });
        v.addProperty("reviews", reviews.size());
        v.addProperty("stars", stars(reviews));
        JsonObject program = store.where("affiliate_programs", a -> Objects.equals(Store.number(a, "shop_id"), id))
                .stream().findFirst().orElse(null);
        v.addProperty("affiliate_program_id", program == null ? null : Store.number(program, "id"));
        v.addProperty("is_affiliate_program_exist", program != null);
        return v;
    }

    /** A shop with its newest products (up to 10), as the start page's shop rows show it. */
    public JsonObject shopWithProducts(JsonObject s) {
        JsonObject v = shop(s);
        JsonArray products = new JsonArray();
        Paging.page(store.where("products", p -> Objects.equals(Store.number(p, "shop_id"), Store.number(s, "id"))), null, null)
                .stream().limit(10).forEach(p -> products.add(product(p, false)));
        v.add("products", products);
        return v;
    }

    static float stars(List<JsonObject> reviews) {
        return reviews.isEmpty() ? 0f
                : (float) reviews.stream().mapToDouble(r -> r.get("stars").getAsDouble()).average().orElse(0);
    }

    public JsonObject product(JsonObject p, boolean withShop) {
        JsonObject v = new JsonObject();
        copy(p, v, "id", "name", "price", "description", "category_id", "currency_code", "shop_id", "created_at",
                "product_options");
        for (String flag : new String[]{"is_free_domestic_delivery", "is_free_worldwide_delivery", "is_handmade"}) {
            v.addProperty(flag, flag(p, flag));
        }
        boolean personalized = false;
        for (JsonElement o : p.getAsJsonArray("product_options")) personalized |= o.getAsJsonObject().get("type").getAsInt() == 2;
        // The app reads is_personalized as "has options": the product page and the cart show the option list only then.
        personalized |= !p.getAsJsonArray("product_options").isEmpty();
        v.addProperty("is_personalized", personalized);
        List<JsonObject> reviews = store.where("reviews", r -> r.get("product_id").getAsLong() == p.get("id").getAsLong());
        v.addProperty("reviews", reviews.size());
        v.addProperty("stars", stars(reviews));
        JsonObject category = store.find("categories", Store.number(p, "category_id"));
        v.addProperty("category", category == null ? null : Store.text(category, "name"));
        String preview = url(Store.text(p, "preview"));
        v.addProperty("preview", preview);
        JsonObject content = new JsonObject();
        content.addProperty("url", preview);
        content.addProperty("preview", preview);
        content.addProperty("is_video", false);
        JsonArray contents = new JsonArray();
        contents.add(content);
        v.add("contents", contents);
        JsonObject size = new JsonObject();
        size.addProperty("width", 1);
        size.addProperty("height", 1);
        size.addProperty("preview", preview);
        JsonArray previews = new JsonArray();
        previews.add(size);
        v.add("previews", previews);
        JsonObject shop = store.find("shops", Store.number(p, "shop_id"));
        v.add("shop", withShop && shop != null ? shop(shop) : null);
        return v;
    }

    /** The author of a post, comment or review: a shop when shopId is set, else the user. */
    public JsonObject author(Long userId, Long shopId) {
        JsonObject v = new JsonObject();
        JsonObject shop = shopId == null ? null : store.find("shops", shopId);
        JsonObject user = userId == null ? null : store.find("users", userId);
        v.addProperty("is_user", shop == null);
        if (shop != null) {
            v.add("id", shop.get("id"));
            v.addProperty("shop_name", Store.text(shop, "name"));
            v.addProperty("logo", url(Store.text(shop, "logo")));
            v.addProperty("is_verified", flag(shop, "is_verified"));
        } else if (user != null) {
            copy(user, v, "id", "user_name", "first_name", "last_name");
            v.addProperty("avatar", url(Store.text(user, "avatar")));
            v.addProperty("is_verified", flag(user, "is_verified"));
        }
        return v;
    }

    /** A post as viewer (null: no one signed in) sees it; detailed adds the attached product. */
    public JsonObject post(JsonObject p, Long viewerId, boolean detailed) {
        JsonObject v = new JsonObject();
        copy(p, v, "id", "text", "created_at", "attached_product_id");
        long id = p.get("id").getAsLong();
        JsonArray contents = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject(), content = new JsonObject();
            content.addProperty("url", url(Store.text(c, "url")));
            content.addProperty("preview", url(Store.text(c, "preview")));
            content.addProperty("is_video", flag(c, "is_video"));
            contents.add(content);
        }
        v.add("contents", contents);
        List<JsonObject> likes = store.where("likes", l -> l.get("post_id").getAsLong() == id);
        v.addProperty("likes", likes.size());
        v.addProperty("comments", count("comments", "post_id", id));
        JsonObject mine = likes.stream().filter(l -> Objects.equals(Store.number(l, "user_id"), viewerId)).findFirst().orElse(null);
        v.addProperty("is_liked", mine != null);
        v.addProperty("liked_at", mine == null ? null : Store.text(mine, "created_at"));
        JsonObject shop = store.find("shops", Store.number(p, "shop_id"));
        JsonObject user = store.find("users", Store.number(p, "user_id"));
        v.add("shop", shop == null ? null : shop(shop));
        v.add("user", user == null ? null : user(user));
        JsonObject product = store.find("products", Store.number(p, "attached_product_id"));
        v.add("attached_product", detailed && product != null ? product(product, true) : null);
        return v;
    }

    /** A chat message as the REST list (app.model2.Message) and the socket (MessageDto) read it. */
    public JsonObject message(JsonObject m) {
        JsonObject v = new JsonObject();
        copy(m, v, "id", "dialog_id", "text", "order_id", "generated_key", "sender_user_id", "sender_shop_id",
                "receiver_user_id", "receiver_shop_id", "created_at", "is_read");
        v.addProperty("image", url(Store.text(m, "image")));
        return v;
    }
}
