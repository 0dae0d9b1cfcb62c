// Stands in for the marketplace's REST server, which can't be had here: its affiliate programs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Shops' affiliate programs (affiliate-programs, join, leave, the user's programs, statistics):
 * joining gives the user a code; GET products/{id}?code= counts a view of the shop's product, an
 * order with affiliate_program_code a purchase, whose revenue is the program's percentage of its
 * products' price.
 */
public final class AffiliateRoutes implements Router.Area {
    private final Store store;
    private final Tokens tokens;
    private final Views views;
    private final CatalogRoutes catalog;

    public AffiliateRoutes(Store store, Tokens tokens, Views views, CatalogRoutes catalog) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
        this.catalog = catalog;
    }

    @Override
    public void register(Router router) {
        router.get("affiliate-programs", this::available)
                .get("affiliate-programs/{id}", ex -> program(program(ex.pathId("id")), tokens.user(ex), true))
                .get("users/me/affiliate-programs", ex -> {
                    JsonObject user = tokens.user(ex);
                    return Paging.page(store.where("affiliate_programs", p -> member(user, p) != null), ex.queryLong("start_id"), null)
                            .stream().map(p -> program(p, user, true)).collect(Collectors.toList());
                })
                .post("users/me/affiliate-programs", this::join)
                .delete("users/me/affiliate-programs/{id}", ex -> {
                    JsonObject member = member(tokens.user(ex), program(ex.pathId("id")));
                    if (member == null) throw ApiException.notFound("id", "You are not in this program");
                    store.remove("affiliate_members", m -> m == member);
                    return null;
                })
                .get("users/me/affiliate-programs/statistics", this::statistics);
    }

    private JsonObject program(long id) {
        JsonObject p = store.find("affiliate_programs", id);
        if (p == null) throw ApiException.notFound("id", "No such affiliate program");
        return p;
    }

    private JsonObject member(JsonObject user, JsonObject program) {
        return store.where("affiliate_members", m -> m.get("user_id").equals(user.get("id")) && m.get("program_id").equals(program.get("id")))
                .stream().findFirst().orElse(null);
    }

    private JsonObject program(JsonObject p, JsonObject user, boolean withProducts) {
        JsonObject v = new JsonObject(), member = member(user, p), shop = store.find("shops", Store.number(p, "shop_id"));
        Views.copy(p, v, "id", "terms", "percentage", "expiration_date");
        v.add("shop", views.shop(shop));
        v.add("code", member == null ? null : member.get("code"));
        v.addProperty("is_banned", false);
        JsonArray products = new JsonArray();
        if (withProducts) store.where("products", o -> o.get("shop_id").equals(shop.get("id"))).forEach(o -> products.add(views.product(o, false)));
        v.add("products", products);
        return v;
    }

    /** Programs the user is not in, of other shops: from_percentage, shop_country_id, product_category_id narrow them. */
    private Object available(Exchange ex) {
        JsonObject user = tokens.user(ex);
        int from = Integer.parseInt(ex.query.getOrDefault("from_percentage", "0"));
        Long countryId = ex.queryLong("shop_country_id"), categoryId = ex.queryLong("product_category_id");
        List<JsonObject> programs = store.where("affiliate_programs", p -> {
            JsonObject shop = store.find("shops", Store.number(p, "shop_id"));
            return member(user, p) == null && !shop.get("id").equals(user.get("shop_id")) && p.get("percentage").getAsInt() >= from
                    && (countryId == null || countryId.equals(Store.number(shop, "country_id")))
                    && (categoryId == null || !store.where("products", o -> o.get("shop_id").equals(shop.get("id"))
                    && catalog.below(categoryId).contains(Store.number(o, "category_id"))).isEmpty());
        });
        return Paging.page(programs, ex.queryLong("start_id"), null).stream().map(p -> program(p, user, true)).collect(Collectors.toList());
    }

    private Object join(Exchange ex) {
        JsonObject user = tokens.user(ex), program = program(Objects.requireNonNullElse(ex.formLong("affiliate_program_id"), 0L));
        if (program.get("shop_id").equals(user.get("shop_id"))) throw new ApiException().field("affiliate_program_id", "This is your shop's program");
        synchronized (store) {
            if (member(user, program) == null) {
                JsonObject member = new JsonObject();
                member.add("user_id", user.get("id"));
                member.add("program_id", program.get("id"));
                member.addProperty("code", HexFormat.of().formatHex(store.randomBytes(5)));
                member.addProperty("created_at", tokens.timestamp());
                store.insert("affiliate_members", member);
            }
        }
        return null;
    }

    /**
     * Views, purchases and revenue of the user's programs on the day of date ("yyyy-MM-dd ...";
     * today when absent): per program in the shop's currency and summed in US dollars.
     */
    private Object statistics(Exchange ex) {
        JsonObject user = tokens.user(ex);
        String date = ex.query.getOrDefault("date", tokens.timestamp()).substring(0, 10);
        List<JsonObject> members = store.where("affiliate_members", m -> m.get("user_id").equals(user.get("id")));
        List<JsonObject> programs = new ArrayList<>();
        for (JsonObject m : members) programs.add(program(m.get("program_id").getAsLong()));
        programs.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray detailed = new JsonArray();
        BigDecimal revenue = BigDecimal.ZERO;
        long viewed = 0, bought = 0;
        for (JsonObject p : programs) {
            JsonObject member = member(user, p), shop = store.find("shops", Store.number(p, "shop_id"));
            long seen = store.where("affiliate_views", w -> w.get("member_id").equals(member.get("id")) && Store.text(w, "created_at").startsWith(date)).size();
            List<JsonObject> orders = store.where("orders", o -> member.get("id").equals(o.get("member_id")) && Store.text(o, "created_at").startsWith(date));
            BigDecimal earned = BigDecimal.ZERO;
            for (JsonObject o : orders) earned = earned.add(o.get("products_price").getAsBigDecimal());
            earned = earned.multiply(p.get("percentage").getAsBigDecimal()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
            viewed += seen;
            bought += orders.size();
            revenue = revenue.add(BigDecimal.valueOf(catalog.convert(earned.doubleValue(), Store.text(shop, "currency_code"), "USD")));
            Long startId = ex.queryLong("start_id");
            if (startId != null && startId != 0 && p.get("id").getAsLong() >= startId || detailed.size() == Paging.PAGE_SIZE) continue;
            JsonObject row = new JsonObject();
            row.add("shop", views.shop(shop));
            row.add("affiliate_program_id", p.get("id"));
            row.addProperty("is_paid", false);
            row.add("percentage", p.get("percentage"));
            row.addProperty("revenue", earned);
            row.addProperty("view", seen);
            row.addProperty("purchase", orders.size());
            row.add("currency_code", shop.get("currency_code"));
            detailed.add(row);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("revenue", revenue.setScale(2, RoundingMode.HALF_UP));
        summary.addProperty("view", viewed);
        summary.addProperty("purchase", bought);
        summary.addProperty("currency_code", "USD");
        JsonObject v = new JsonObject();
        v.add("summary_statistics", summary);
        v.add("detailed_statistics", detailed);
        return v;
    }
}
