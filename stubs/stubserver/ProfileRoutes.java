// Stands in for the marketplace's REST server, which can't be had here: shops, users and their links.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * shops/{id}, users (search), users/{id}, PUT accounts, subscriptions and subscriber lists, blocks
 * (users/me/blocked/..., .../blocked/users/me: a shop blocks through its owner) and the users of
 * push tokens (firebase-registration-tokens). Subscriptions and blocks are rows of user_id with
 * shop_id or target_user_id.
 */
public final class ProfileRoutes implements Router.Area {
    private static final Pattern USER_NAME = Pattern.compile("[a-z0-9_.]{3,30}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "biography", "website", "avatar",
            "instagram", "tiktok", "twitter", "facebook", "vkontakte"};
    private final Store store;
    private final Tokens tokens;
    private final Views views;

    public ProfileRoutes(Store store, Tokens tokens, Views views) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
    }

    @Override
    public void register(Router router) {
        router.get("shops/{id}", ex -> views.shop(row("shops", ex.pathId("id"))))
                .get("users/{id}", ex -> views.user(row("users", ex.pathId("id"))))
                .get("users", ex -> Paging.page(store.where("users", u -> CatalogRoutes.matches(ex, u, "user_name", "first_name", "last_name")),
                        ex.queryLong("start_id"), null).stream().map(views::user).collect(Collectors.toList()))
                .put("accounts", this::updateAccount)
                .get("shops/{id}/subscribers", ex -> subscribers(ex, "shop_id", "user_id"))
                .get("users/{id}/subscribers", ex -> subscribers(ex, "target_user_id", "user_id"))
                .get("users/{id}/subscriptions", ex -> subscribers(ex, "user_id", null))
                .get("shops/{id}/blocked/users/me", ex -> !links("blocks", row("shops", ex.pathId("id")).get("owner_id").getAsLong(), "target_user_id", tokens.user(ex)).isEmpty())
                .get("users/{id}/blocked/users/me", ex -> !links("blocks", row("users", ex.pathId("id")).get("id").getAsLong(), "target_user_id", tokens.user(ex)).isEmpty())
                .post("firebase-registration-tokens/activated", this::activate)
                .post("firebase-registration-tokens/deactivated", ex -> {
                    JsonObject user = tokens.user(ex);
                    store.remove("push_tokens", t -> t.get("user_id").equals(user.get("id")) && ex.formText("token").equals(Store.text(t, "token")));
                    return null;
                });
        link(router, "subscriptions", "users", "target_user_id");
        link(router, "subscriptions", "shops", "shop_id");
        link(router, "blocked", "users", "target_user_id");
        link(router, "blocked", "shops", "shop_id");
    }

    private JsonObject row(String table, long id) {
        JsonObject row = store.find(table, id);
        if (row == null) throw ApiException.notFound("id", "No such " + table.substring(0, table.length() - 1));
        return row;
    }

    /** The links (subscriptions or blocks) of userId to the target (key = its id), as user sees it. */
    private List<JsonObject> links(String table, long userId, String key, Object target) {
        long targetId = target instanceof JsonObject o ? o.get("id").getAsLong() : (Long) target;
        return store.where(table, l -> l.get("user_id").getAsLong() == userId && Objects.equals(Store.number(l, key), targetId));
    }

    /** GET (is there a link), POST (make one) and DELETE (remove it) on users/me/{kind}/{targets}/{id}. */
    private void link(Router router, String kind, String targets, String key) {
        String table = kind.equals("blocked") ? "blocks" : "subscriptions";
        String path = "users/me/" + kind + "/" + targets + "/{id}";
        router.get(path, ex -> !links(table, tokens.user(ex).get("id").getAsLong(), key, ex.pathId("id")).isEmpty())
                .post(path, ex -> {
                    JsonObject user = tokens.user(ex);
                    JsonObject target = row(targets, ex.pathId("id"));
                    Long own = targets.equals("users") ? Store.number(user, "id") : Store.number(user, "shop_id");
                    if (Objects.equals(own, Store.number(target, "id"))) throw new ApiException().field("id", "That is you");
                    synchronized (store) {
                        if (links(table, user.get("id").getAsLong(), key, target).isEmpty()) {
                            JsonObject link = new JsonObject();
                            link.add("user_id", user.get("id"));
                            link.add(key, target.get("id"));
                            link.addProperty("created_at", tokens.timestamp());
                            store.insert(table, link);
                        }
                    }
                    return null;
                })
                .delete(path, ex -> {
                    long userId = tokens.user(ex).get("id").getAsLong();
                    long targetId = ex.pathId("id");
                    synchronized (store) {
                        store.remove(table, links(table, userId, key, targetId)::contains);
                    }
                    return null;
                });
    }

    /**
     * Subscriptions whose key is the path's id, newest first; each as {id, user} (who subscribed,
     * when shown is "user_id") or {id, shop | user} (what was subscribed to, when shown is null).
     */
    private Object subscribers(Exchange ex, String key, String shown) {
        row(key.equals("shop_id") ? "shops" : "users", ex.pathId("id"));
        return Paging.page(store.where("subscriptions", s -> Objects.equals(Store.number(s, key), ex.pathId("id"))), ex.queryLong("start_id"), null)
                .stream().map(s -> {
                    JsonObject v = new JsonObject();
                    v.add("id", s.get("id"));
                    JsonObject shop = shown == null ? store.find("shops", Store.number(s, "shop_id")) : null;
                    JsonObject user = store.find("users", Store.number(s, shown == null ? "target_user_id" : shown));
                    v.add("shop", shop == null ? null : views.shop(shop));
                    v.add("user", user == null ? null : views.user(user));
                    return v;
                }).collect(Collectors.toList());
    }

    /**
     * One path for every change: new_password (with password) or email (with password) answer a
     * new Token; otherwise the profile fields sent (user_name, first_name, last_name, ...) are set.
     */
    private Object updateAccount(Exchange ex) {
        JsonObject user = tokens.user(ex);
        ApiException errors = new ApiException();
        synchronized (store) {
            if (ex.form.containsKey("new_password") || ex.form.containsKey("email")) {
                if (!store.checkPassword(user, ex.form.getOrDefault("password", ""))) throw new ApiException().field("password", "Wrong password");
                if (ex.form.containsKey("new_password")) {
                    if (ex.form.get("new_password").length() < 6) throw new ApiException().field("new_password", "At least 6 characters");
                    store.setPassword(user, ex.form.get("new_password"));
                } else {
                    String email = ex.formText("email").toLowerCase(Locale.ROOT);
                    if (!EMAIL.matcher(email).matches()) throw new ApiException().field("email", "Enter a valid email");
                    if (store.where("users", u -> u != user && email.equals(Store.text(u, "email"))).size() > 0) {
                        throw new ApiException().field("email", "An account with this email exists");
                    }
                    user.addProperty("email", email);
                }
                return tokens.issue(user);
            }
            if (ex.form.containsKey("user_name")) {
                String userName = ex.formText("user_name").toLowerCase(Locale.ROOT);
                if (!USER_NAME.matcher(userName).matches()) {
                    errors.field("user_name", "3 to 30 letters, digits, dots or underscores");
                } else if (store.where("users", u -> u != user && userName.equals(Store.text(u, "user_name"))).size() > 0) {
                    errors.field("user_name", "This user name is taken");
                }
            }
            if (ex.form.containsKey("first_name") && ex.formText("first_name").isEmpty()) errors.field("first_name", "Enter your first name");
            errors.throwIfAny();
            if (ex.form.containsKey("user_name")) user.addProperty("user_name", ex.formText("user_name").toLowerCase(Locale.ROOT));
            for (String field : PROFILE_FIELDS) if (ex.form.containsKey(field)) user.addProperty(field, ex.formText(field));
        }
        return null;
    }

    /** Keeps which user a device's token belongs to (a token moves to the user who activates it last). */
    private Object activate(Exchange ex) {
        JsonObject user = tokens.user(ex);
        String token = ex.formText("token");
        if (token.isEmpty()) throw new ApiException().field("token", "No token");
        synchronized (store) {
            store.remove("push_tokens", t -> token.equals(Store.text(t, "token")));
            JsonObject row = new JsonObject();
            row.addProperty("token", token);
            row.add("user_id", user.get("id"));
            row.addProperty("application", ex.formText("application"));
            store.insert("push_tokens", row);
        }
        return null;
    }
}
