// Stands in for the marketplace's REST server, which can't be had here: its posts, likes and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * posts?filter=subscribed|video_only|liked|has_attached_product&hashtag=&is_detailed=,
 * users/{id}/posts, shops/{id}/posts, posts/{id}, likes, comments, the user's own posts
 * (users/me/posts: JSON {text, files[], attached_product_id}, files being names Media returned) and
 * hashtags?query&page (numbered from 1).
 */
public final class FeedRoutes implements Router.Area {
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private final Store store;
    private final Tokens tokens;
    private final Views views;

    public FeedRoutes(Store store, Tokens tokens, Views views) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
    }

    @Override
    public void register(Router router) {
        router.get("posts", ex -> posts(ex, filter(ex, tokens.userOrNull(ex))))
                .get("users/{id}/posts", ex -> posts(ex, p -> Objects.equals(Store.number(p, "user_id"), ex.pathId("id"))))
                .get("shops/{id}/posts", ex -> posts(ex, p -> Objects.equals(Store.number(p, "shop_id"), ex.pathId("id"))))
                .get("posts/{id}", ex -> views.post(post(ex), viewerId(tokens.userOrNull(ex)), true))
                .get("posts/{id}/likes", ex -> !likes(post(ex), tokens.user(ex)).isEmpty())
                .post("posts/{id}/likes", this::like)
                .delete("posts/{id}/likes", ex -> {
                    List<JsonObject> likes = likes(post(ex), tokens.user(ex));
                    store.remove("likes", likes::contains);
                    return null;
                })
                .get("posts/{id}/comments", ex -> Paging.page(store.where("comments", c -> c.get("post_id").equals(post(ex).get("id"))),
                        ex.queryLong("start_id"), null).stream().map(this::comment).collect(Collectors.toList()))
                .post("posts/{id}/comments", this::addComment)
                .put("comments/{id}", ex -> {
                    JsonObject comment = comment(ex, false);
                    comment.addProperty("text", text(ex.formText("text")));
                    return null;
                })
                .delete("comments/{id}", ex -> {
                    JsonObject comment = comment(ex, true);
                    store.remove("comments", c -> c == comment);
                    return null;
                })
                .post("users/me/posts", ex -> save(ex, new JsonObject()))
                .put("users/me/posts/{id}", ex -> save(ex, ownPost(ex)))
                .delete("users/me/posts/{id}", ex -> {
                    JsonObject post = ownPost(ex);
                    synchronized (store) {
                        store.remove("posts", p -> p == post);
                        store.remove("likes", l -> l.get("post_id").equals(post.get("id")));
                        store.remove("comments", c -> c.get("post_id").equals(post.get("id")));
                    }
                    return null;
                })
                .get("hashtags", this::hashtags);
    }

    private static Long viewerId(JsonObject user) {
        return user == null ? null : user.get("id").getAsLong();
    }

    private Object posts(Exchange ex, Predicate<JsonObject> test) {
        Long viewer = viewerId(tokens.userOrNull(ex));
        // A video-only list is shown with each post's attached product, so it comes with it.
        boolean detailed = ex.queryFlag("is_detailed") || "video_only".equals(ex.query.get("filter"));
        return Paging.page(store.where("posts", test), ex.queryLong("start_id"), ex.query.get("start_date")).stream()
                .map(p -> views.post(p, viewer, detailed)).collect(Collectors.toList());
    }

    private Predicate<JsonObject> filter(Exchange ex, JsonObject user) {
        String filter = ex.query.getOrDefault("filter", "");
        String hashtag = ex.query.getOrDefault("hashtag", "").replace("#", "").toLowerCase(Locale.ROOT);
        if ((filter.equals("subscribed") || filter.equals("liked")) && user == null) throw ApiException.auth("Token is missing");
        Predicate<JsonObject> test = switch (filter) {
            case "subscribed" -> p -> !store.where("subscriptions", s -> s.get("user_id").equals(user.get("id"))
                    && (Objects.equals(Store.number(s, "shop_id"), Store.number(p, "shop_id")) && Store.number(p, "shop_id") != null
                    || Objects.equals(Store.number(s, "target_user_id"), Store.number(p, "user_id")) && Store.number(p, "user_id") != null)).isEmpty();
            case "video_only" -> p -> p.getAsJsonArray("contents").asList().stream().anyMatch(c -> Views.flag(c.getAsJsonObject(), "is_video"));
            case "liked" -> p -> !likes(p, user).isEmpty();
            case "has_attached_product" -> p -> Store.number(p, "attached_product_id") != null;
            default -> p -> true;
        };
        return hashtag.isEmpty() ? test : test.and(p -> hashtags(Store.text(p, "text")).contains(hashtag));
    }

    private static List<String> hashtags(String text) {
        List<String> tags = new ArrayList<>();
        Matcher m = HASHTAG.matcher(text == null ? "" : text);
        while (m.find()) tags.add(m.group(1).toLowerCase(Locale.ROOT));
        return tags;
    }

    /** The hashtags of all posts that start with query, by name, 30 to a numbered page. */
    private Object hashtags(Exchange ex) {
        String query = ex.query.getOrDefault("query", "").replace("#", "").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(ex.query.getOrDefault("page", "1")));
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject p : store.where("posts", p -> true)) {
            for (String tag : hashtags(Store.text(p, "text"))) if (tag.startsWith(query)) names.add(tag);
        }
        return names.stream().skip((page - 1L) * Paging.PAGE_SIZE).limit(Paging.PAGE_SIZE).map(name -> {
            JsonObject tag = new JsonObject();
            // Names carry their "#" marker, as the app shows them and drops it to open the tag's posts.
            tag.addProperty("name", "#" + name);
            return tag;
        }).collect(Collectors.toList());
    }

    private JsonObject post(Exchange ex) {
        JsonObject post = store.find("posts", ex.pathId("id"));
        if (post == null) throw ApiException.notFound("id", "No such post");
        return post;
    }

    private JsonObject ownPost(Exchange ex) {
        JsonObject user = tokens.user(ex), post = post(ex);
        if (!user.get("id").equals(post.get("user_id"))) throw ApiException.notFound("id", "No such post of yours");
        return post;
    }

    private List<JsonObject> likes(JsonObject post, JsonObject user) {
        return store.where("likes", l -> l.get("post_id").equals(post.get("id")) && l.get("user_id").equals(user.get("id")));
    }

    private Object like(Exchange ex) {
        JsonObject user = tokens.user(ex), post = post(ex);
        synchronized (store) {
            if (likes(post, user).isEmpty()) {
                JsonObject like = new JsonObject();
                like.add("post_id", post.get("id"));
                like.add("user_id", user.get("id"));
                like.addProperty("created_at", tokens.timestamp());
                store.insert("likes", like);
            }
        }
        return null;
    }

    private static String text(String text) {
        if (text.isEmpty()) throw new ApiException().field("text", "Write a comment");
        return text;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject v = new JsonObject();
        Views.copy(c, v, "id", "text", "created_at");
        v.add("author", views.author(Store.number(c, "user_id"), null));
        return v;
    }

    /** A comment the request's user wrote (or, when the post's owner may too, one on their post). */
    private JsonObject comment(Exchange ex, boolean postOwnerToo) {
        JsonObject user = tokens.user(ex), comment = store.find("comments", ex.pathId("id"));
        if (comment == null) throw ApiException.notFound("id", "No such comment");
        JsonObject post = store.find("posts", Store.number(comment, "post_id"));
        boolean owner = post != null && (user.get("id").equals(post.get("user_id"))
                || Store.number(user, "shop_id") != null && Objects.equals(Store.number(user, "shop_id"), Store.number(post, "shop_id")));
        if (!user.get("id").equals(comment.get("user_id")) && !(postOwnerToo && owner)) throw ApiException.notFound("id", "No such comment of yours");
        return comment;
    }

    private Object addComment(Exchange ex) {
        JsonObject user = tokens.user(ex), post = post(ex);
        JsonObject comment = new JsonObject();
        comment.add("post_id", post.get("id"));
        comment.add("user_id", user.get("id"));
        comment.addProperty("text", text(ex.formText("text")));
        comment.addProperty("created_at", tokens.timestamp());
        return comment(store.insert("comments", comment));
    }

    /** Fills a new or own post from the JSON body {text, files, attached_product_id}: text or files needed. */
    private Object save(Exchange ex, JsonObject post) {
        JsonObject user = tokens.user(ex), body = ex.json();
        String text = Store.text(body, "text") == null ? "" : Store.text(body, "text").trim();
        JsonArray contents = new JsonArray();
        if (body.has("files") && body.get("files").isJsonArray()) {
            for (JsonElement file : body.getAsJsonArray("files")) {
                JsonObject content = new JsonObject();
                content.addProperty("url", file.getAsString());
                content.addProperty("preview", file.getAsString());
                content.addProperty("is_video", file.getAsString().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|mov|webm|3gp|mkv)"));
                contents.add(content);
            }
        }
        Long productId = Store.number(body, "attached_product_id");
        ApiException errors = new ApiException();
        if (text.isEmpty() && contents.isEmpty()) errors.field("text", "Write something or add a photo");
        if (productId != null && store.find("products", productId) == null) errors.field("attached_product_id", "No such product");
        errors.throwIfAny();
        synchronized (store) {
            post.addProperty("text", text);
            post.add("contents", contents);
            post.addProperty("attached_product_id", productId);
            if (!post.has("id")) {
                post.add("user_id", user.get("id"));
                post.addProperty("created_at", tokens.timestamp());
                store.insert("posts", post);
            }
        }
        return views.post(post, user.get("id").getAsLong(), true);
    }
}
