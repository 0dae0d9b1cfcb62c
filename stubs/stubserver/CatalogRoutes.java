// Stands in for the marketplace's REST server, which can't be had here: its catalogue (shops, products, reviews).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * currencies?code=, categories?include_all_categories=, countries, shops (search, new,
 * recommendations, products), products (filters, by id, similars), bookmarks?ids=, reports and their
 * reasons, product reviews. GET products/{id}?code=CODE counts a view of an affiliate's link.
 */
public final class CatalogRoutes implements Router.Area {
    private final Store store;
    private final Tokens tokens;
    private final Views views;

    public CatalogRoutes(Store store, Tokens tokens, Views views) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
    }

    @Override
    public void register(Router router) {
        router.get("currencies", this::currencies)
                .get("categories", this::categories)
                .get("countries", ex -> store.where("countries", c -> true))
                .get("shops", ex -> shops(ex, store.where("shops", s -> matches(ex, s, "name", "about"))))
                .get("shops/new", ex -> shops(ex, store.where("shops", s -> store.where("products",
                        p -> Objects.equals(Store.number(p, "shop_id"), Store.number(s, "id"))).size() >= 3)))
                .get("shops/recommendations", ex -> store.where("shops", s -> true).stream()
                        .map(views::shopWithProducts).sorted(Comparator.comparing((JsonObject s) -> !s.get("is_verified").getAsBoolean())
                                .thenComparing(s -> -s.get("subscribers").getAsInt())).limit(Paging.PAGE_SIZE).collect(Collectors.toList()))
                .get("shops/{id}/products", ex -> products(ex, p -> Objects.equals(Store.number(p, "shop_id"), ex.pathId("id"))))
                .get("products", ex -> products(ex, filter(ex)))
                .get("products/{id}", this::product)
                .get("products/{id}/similars", this::similars)
                .get("bookmarks", this::bookmarks)
                .get("reports/reasons", ex -> store.where("report_reasons", r -> true))
                .get("products/{id}/reviews", ex -> Paging.page(store.where("reviews", r -> r.get("product_id").getAsLong() == ex.pathId("id")),
                        ex.queryLong("start_id"), null).stream().map(this::review).collect(Collectors.toList()))
                .post("products/{id}/reviews", this::addReview)
                .get("users/reviews/products/{id}", ex -> !reviewsOf(tokens.user(ex), ex.pathId("id")).isEmpty());
        for (String target : new String[]{"products", "shops", "users", "posts"}) {
            router.post(target + "/{id}/reports", ex -> report(ex, target));
        }
    }

    static boolean matches(Exchange ex, JsonObject row, String... keys) {
        String query = ex.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        for (String key : keys) {
            String value = Store.text(row, key);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    private Object shops(Exchange ex, List<JsonObject> rows) {
        return Paging.page(rows, ex.queryLong("start_id"), ex.query.get("start_date")).stream()
                .map(views::shopWithProducts).collect(Collectors.toList());
    }

    private Object products(Exchange ex, Predicate<JsonObject> test) {
        return Paging.page(store.where("products", test), ex.queryLong("start_id"), ex.query.get("start_date")).stream()
                .map(p -> views.product(p, true)).collect(Collectors.toList());
    }

    /**
     * The filters of products: query (name, description), category_id (with its subcategories),
     * country_id (the shop's), price_from/price_to (in currency_code, else the product's own),
     * is_handmade, is_free_domestic_delivery, is_free_worldwide_delivery (true narrows, anything else is ignored).
     */
    private Predicate<JsonObject> filter(Exchange ex) {
        Long categoryId = ex.queryLong("category_id"), countryId = ex.queryLong("country_id");
        Double from = price(ex, "price_from"), to = price(ex, "price_to");
        Set<Long> categories = categoryId == null ? null : below(categoryId);
        String currency = ex.query.get("currency_code");
        return p -> {
            if (!matches(ex, p, "name", "description")) return false;
            if (categories != null && !categories.contains(Store.number(p, "category_id"))) return false;
            JsonObject shop = store.find("shops", Store.number(p, "shop_id"));
            if (countryId != null && !Objects.equals(Store.number(shop, "country_id"), countryId)) return false;
            for (String flag : new String[]{"is_handmade", "is_free_domestic_delivery", "is_free_worldwide_delivery"}) {
                if (ex.queryFlag(flag) && !Views.flag(p, flag)) return false;
            }
            double price = convert(p.get("price").getAsDouble(), Store.text(p, "currency_code"), currency);
            return (from == null || price >= from) && (to == null || price <= to);
        };
    }

    private static Double price(Exchange ex, String name) {
        String value = ex.query.get(name);
        if (value == null || value.isBlank()) return null;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException().field(name, "Not a number");
        }
    }

    /** amount in currency "from" as currency "to" (unchanged when either is unknown). */
    public double convert(double amount, String from, String to) {
        JsonObject a = currency(from), b = currency(to);
        return a == null || b == null ? amount : amount / a.get("usd_rate").getAsDouble() * b.get("usd_rate").getAsDouble();
    }

    private JsonObject currency(String code) {
        return code == null ? null : store.where("currencies", c -> code.equalsIgnoreCase(Store.text(c, "code"))).stream().findFirst().orElse(null);
    }

    /** id and the ids of every category below it. */
    Set<Long> below(long id) {
        Set<Long> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject c : store.where("categories", c -> Objects.equals(Store.number(c, "parent_id"), id))) {
            ids.addAll(below(c.get("id").getAsLong()));
        }
        return ids;
    }

    private JsonObject productRow(long id) {
        JsonObject p = store.find("products", id);
        if (p == null) throw ApiException.notFound("id", "No such product");
        return p;
    }

    private Object product(Exchange ex) {
        JsonObject p = productRow(ex.pathId("id"));
        String code = ex.query.get("code");
        synchronized (store) {
            JsonObject member = code == null ? null : store.where("affiliate_members", m -> code.equals(Store.text(m, "code"))).stream().findFirst().orElse(null);
            JsonObject program = member == null ? null : store.find("affiliate_programs", Store.number(member, "program_id"));
            if (program != null && Objects.equals(Store.number(program, "shop_id"), Store.number(p, "shop_id"))) {
                JsonObject view = new JsonObject();
                view.add("member_id", member.get("id"));
                view.add("product_id", p.get("id"));
                view.addProperty("created_at", tokens.timestamp());
                store.insert("affiliate_views", view);
            }
        }
        return views.product(p, true);
    }

    /** Products of the same top category, other than this one and those of excluded_shop_id. */
    private Object similars(Exchange ex) {
        JsonObject p = productRow(ex.pathId("id"));
        JsonObject category = store.find("categories", Store.number(p, "category_id"));
        while (category != null && Store.number(category, "parent_id") != null) category = store.find("categories", Store.number(category, "parent_id"));
        Set<Long> family = category == null ? Set.of() : below(category.get("id").getAsLong());
        Long excluded = ex.queryLong("excluded_shop_id");
        return products(ex, o -> family.contains(Store.number(o, "category_id")) && !o.get("id").equals(p.get("id"))
                && !Objects.equals(Store.number(o, "shop_id"), excluded));
    }

    /** The products whose ids the ids parameter lists (any separators), in that order; unknown ids are skipped. */
    private Object bookmarks(Exchange ex) {
        JsonArray result = new JsonArray();
        Matcher id = Pattern.compile("\\d+").matcher(ex.query.getOrDefault("ids", ""));
        while (id.find()) {
            JsonObject p = store.find("products", Long.parseLong(id.group()));
            if (p != null) result.add(views.product(p, true));
        }
        return result;
    }

    private Object report(Exchange ex, String target) {
        JsonObject user = tokens.user(ex);
        long id = ex.pathId("id");
        if (store.find(target, id) == null) throw ApiException.notFound("id", "No such " + target);
        Long reasonId = ex.formLong("reason_id");
        if (store.find("report_reasons", reasonId) == null) throw new ApiException().field("reason_id", "Choose a reason");
        JsonObject report = new JsonObject();
        report.addProperty("target", target);
        report.addProperty("target_id", id);
        report.add("user_id", user.get("id"));
        report.addProperty("reason_id", reasonId);
        report.addProperty("created_at", tokens.timestamp());
        store.insert("reports", report);
        return null;
    }

    private List<JsonObject> reviewsOf(JsonObject user, long productId) {
        return store.where("reviews", r -> r.get("product_id").getAsLong() == productId && r.get("user_id").equals(user.get("id")));
    }

    private JsonObject review(JsonObject r) {
        JsonObject v = new JsonObject();
        Views.copy(r, v, "id", "stars", "review", "created_at");
        v.add("author", views.author(Store.number(r, "user_id"), null));
        return v;
    }

    /** One review a user per product: text and stars 1 to 5. */
    private Object addReview(Exchange ex) {
        JsonObject user = tokens.user(ex);
        long productId = productRow(ex.pathId("id")).get("id").getAsLong();
        ApiException errors = new ApiException();
        int stars = 0;
        try {
            stars = Integer.parseInt(ex.formText("stars"));
        } catch (NumberFormatException e) {
            errors.field("stars", "Not a number");
        }
        if (stars < 1 || stars > 5) errors.field("stars", "From 1 to 5 stars");
        if (ex.formText("text").isEmpty()) errors.field("text", "Write a review");
        errors.throwIfAny();
        synchronized (store) {
            if (!reviewsOf(user, productId).isEmpty()) throw new ApiException().field("product_id", "You have reviewed this product");
            JsonObject review = new JsonObject();
            review.addProperty("product_id", productId);
            review.add("user_id", user.get("id"));
            review.addProperty("stars", stars);
            review.addProperty("review", ex.formText("text"));
            review.addProperty("created_at", tokens.timestamp());
            return review(store.insert("reviews", review));
        }
    }

    /** Every currency with its rate against the one named by code (US dollars when absent). */
    private Object currencies(Exchange ex) {
        String code = ex.query.getOrDefault("code", "").trim().toUpperCase(Locale.ROOT);
        List<JsonObject> all = store.where("currencies", c -> true);
        double base = 1.0;
        if (!code.isEmpty()) {
            JsonObject baseCurrency = all.stream().filter(c -> code.equals(Store.text(c, "code"))).findFirst()
                    .orElseThrow(() -> ApiException.notFound("code", "No currency " + code));
            base = baseCurrency.get("usd_rate").getAsDouble();
        }
        JsonArray result = new JsonArray();
        for (JsonObject c : all) {
            JsonObject currency = new JsonObject();
            currency.addProperty("code", Store.text(c, "code"));
            currency.addProperty("name", Store.text(c, "name"));
            currency.addProperty("symbol", Store.text(c, "symbol"));
            double rate = c.get("usd_rate").getAsDouble() / base;
            currency.addProperty("rate", BigDecimal.valueOf(rate).setScale(4, RoundingMode.HALF_UP));
            result.add(currency);
        }
        return result;
    }

    /**
     * The category tree: roots with their "categories" nested, siblings in their position order (else by id). Without include_all_categories=true
     * only categories holding products (themselves or below) are listed.
     */
    private Object categories(Exchange ex) {
        return children(null, ex.queryFlag("include_all_categories"));
    }

    private JsonArray children(Long parentId, boolean all) {
        JsonArray result = new JsonArray();
        List<JsonObject> rows = store.where("categories", c -> Objects.equals(Store.number(c, "parent_id"), parentId));
        rows.sort(Comparator.comparing(c -> c.has("position") ? c.get("position").getAsLong() : c.get("id").getAsLong()));
        for (JsonObject row : rows) {
            long id = row.get("id").getAsLong();
            JsonArray below = children(id, all);
            boolean hasProducts = !store.where("products", p -> Objects.equals(Store.number(p, "category_id"), id)).isEmpty();
            if (!all && !hasProducts && below.isEmpty()) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", id);
            category.addProperty("name", Store.text(row, "name"));
            category.add("categories", below);
            result.add(category);
        }
        return result;
    }
}
