// Stands in for the marketplace's REST server, which can't be had here: carts, deliveries and orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.stream.Collectors;

/**
 * Carts (one per user and shop; carts/products/{id} takes a product id), deliveries (price from the
 * seed's delivery_rules, -1 when none delivers there) and orders: PUT users/orders/{cartId} turns
 * the cart into an order; products is a JSON array [{"id", "piece", "product_options": [{"id",
 * "value_id" | "value"}]}], the cart's own products when absent; affiliate_program_code credits
 * the code's affiliate (see {@link AffiliateRoutes}).
 */
public final class CommerceRoutes implements Router.Area {
    private final Store store;
    private final Tokens tokens;
    private final Views views;
    private final CatalogRoutes catalog;

    public CommerceRoutes(Store store, Tokens tokens, Views views, CatalogRoutes catalog) {
        this.store = store;
        this.tokens = tokens;
        this.views = views;
        this.catalog = catalog;
    }

    @Override
    public void register(Router router) {
        router.get("users/carts", ex -> {
                    Long userId = Store.number(tokens.user(ex), "id");
                    return Paging.page(store.where("carts", c -> userId.equals(Store.number(c, "user_id"))), ex.queryLong("start_id"),
                            ex.query.get("start_date")).stream().map(this::cart).collect(Collectors.toList());
                })
                .get("users/carts/{id}", ex -> cart(own(ex, "carts")))
                .delete("users/carts/{id}", ex -> {
                    JsonObject cart = own(ex, "carts");
                    store.remove("carts", c -> c == cart);
                    return true;
                })
                .get("carts/products/{id}", ex -> {
                    JsonObject cart = cartOf(tokens.user(ex), product(ex.pathId("id")), false);
                    return cart == null || item(cart, ex.pathId("id")) == null ? null : Store.number(cart, "id");
                })
                .post("carts/products/{id}", this::addToCart)
                .delete("carts/products/{id}", ex -> {
                    synchronized (store) {
                        JsonObject cart = cartOf(tokens.user(ex), product(ex.pathId("id")), false);
                        if (cart == null || item(cart, ex.pathId("id")) == null) return false;
                        cart.getAsJsonArray("products").remove(item(cart, ex.pathId("id")));
                        if (cart.getAsJsonArray("products").isEmpty()) store.remove("carts", c -> c == cart);
                        return true;
                    }
                })
                .get("deliveries", ex -> {
                    tokens.user(ex);
                    JsonObject shop = store.find("shops", ex.queryLong("shop_id"));
                    if (shop == null) throw ApiException.notFound("shop_id", "No such shop");
                    return delivery(shop, ex.queryLong("delivery_address_country_id"), items(ex.query.get("products"), null));
                })
                .put("users/orders/{id}", this::order)
                .get("users/orders", ex -> {
                    Long userId = Store.number(tokens.user(ex), "id");
                    return Paging.page(store.where("orders", o -> userId.equals(Store.number(o, "user_id"))), ex.queryLong("start_id"),
                            ex.query.get("start_date")).stream().map(this::orderView).collect(Collectors.toList());
                })
                .get("users/orders/{id}", ex -> orderView(own(ex, "orders")));
    }

    private JsonObject own(Exchange ex, String table) {
        JsonObject user = tokens.user(ex), row = store.find(table, ex.pathId("id"));
        if (row == null || !row.get("user_id").equals(user.get("id"))) throw ApiException.notFound("id", "No such " + table.substring(0, table.length() - 1));
        return row;
    }

    private JsonObject product(Long id) {
        JsonObject p = store.find("products", id);
        if (p == null) throw ApiException.notFound("id", "No such product");
        return p;
    }

    private JsonObject cartOf(JsonObject user, JsonObject product, boolean create) {
        JsonObject cart = store.where("carts", c -> c.get("user_id").equals(user.get("id")) && c.get("shop_id").equals(product.get("shop_id")))
                .stream().findFirst().orElse(null);
        if (cart != null || !create) return cart;
        cart = new JsonObject();
        cart.add("user_id", user.get("id"));
        cart.add("shop_id", product.get("shop_id"));
        cart.addProperty("created_at", tokens.timestamp());
        cart.add("products", new JsonArray());
        return store.insert("carts", cart);
    }

    private static JsonObject item(JsonObject cart, long productId) {
        for (JsonElement e : cart.getAsJsonArray("products")) if (e.getAsJsonObject().get("id").getAsLong() == productId) return e.getAsJsonObject();
        return null;
    }

    /** Puts one more piece of the product in the user's cart of its shop; answers the cart's id. */
    private Object addToCart(Exchange ex) {
        JsonObject user = tokens.user(ex), product = product(ex.pathId("id"));
        synchronized (store) {
            JsonObject cart = cartOf(user, product, true), item = item(cart, product.get("id").getAsLong());
            if (item == null) {
                item = new JsonObject();
                item.add("id", product.get("id"));
                item.addProperty("piece", 0);
                cart.getAsJsonArray("products").add(item);
            }
            item.addProperty("piece", item.get("piece").getAsInt() + 1);
            return cart.get("id").getAsLong();
        }
    }

    private JsonObject cart(JsonObject c) {
        JsonObject v = new JsonObject(), shop = store.find("shops", Store.number(c, "shop_id"));
        Views.copy(c, v, "id", "created_at");
        v.addProperty("status", 0);
        v.add("status_updated_at", c.get("created_at"));
        v.add("shop", views.shop(shop));
        v.add("currency_code", shop.get("currency_code"));
        JsonArray products = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : c.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject(), p = store.find("products", item.get("id").getAsLong()), view = views.product(p, false);
            JsonObject cp = new JsonObject();
            Views.copy(view, cp, "id", "name", "price", "shop_id", "preview", "currency_code", "product_options", "is_personalized");
            cp.add("piece", item.get("piece"));
            products.add(cp);
            total = total.add(p.get("price").getAsBigDecimal().multiply(item.get("piece").getAsBigDecimal()));
        }
        v.add("products", products);
        v.addProperty("total_price", total);
        for (String key : new String[]{"delivery_address", "delivery_price", "rejection_cause"}) v.add(key, null);
        return v;
    }

    /** [{"id", "piece"}] or [id, ...] (one piece each) from text; null text gives fallback. */
    private static JsonArray items(String text, JsonArray fallback) {
        if (text == null || text.isBlank()) {
            if (fallback == null) throw new ApiException().field("products", "No products");
            return fallback;
        }
        JsonArray items = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (!e.isJsonObject()) item.add("id", e);
                if (!item.has("piece")) item.addProperty("piece", 1);
                items.add(item);
            }
        } catch (RuntimeException e) {
            throw new ApiException().field("products", "Not a JSON array of products");
        }
        return items;
    }

    /** The shop's postal service and price to the country for these items; price -1 when none delivers there. */
    private JsonObject delivery(JsonObject shop, Long countryId, JsonArray items) {
        JsonObject rule = store.where("delivery_rules", r -> r.get("shop_id").equals(shop.get("id")) && countryId != null
                        && (Store.number(r, "country_id") == null || Store.number(r, "country_id").equals(countryId)))
                .stream().min((a, b) -> Boolean.compare(Store.number(a, "country_id") == null, Store.number(b, "country_id") == null)).orElse(null);
        JsonObject v = new JsonObject();
        v.add("currency_code", shop.get("currency_code"));
        if (rule == null) {
            v.addProperty("price", -1);
            return v;
        }
        boolean domestic = countryId.equals(Store.number(shop, "country_id"));
        int pieces = 0;
        for (JsonElement e : items) {
            JsonObject p = product(Store.number(e.getAsJsonObject(), "id"));
            if (!Views.flag(p, "is_free_worldwide_delivery") && !(domestic && Views.flag(p, "is_free_domestic_delivery"))) {
                pieces += e.getAsJsonObject().get("piece").getAsInt();
            }
        }
        JsonObject service = store.find("postal_services", Store.number(rule, "postal_service_id"));
        Views.copy(service, v, "id", "name");
        v.addProperty("avatar", views.url(Store.text(service, "avatar")));
        v.addProperty("price", pieces == 0 ? 0 : rule.get("price").getAsDouble() + rule.get("per_piece").getAsDouble() * pieces);
        return v;
    }

    /** Turns the user's cart into an order (status 0, new) with the address, delivery and chosen options. */
    private Object order(Exchange ex) {
        JsonObject user = tokens.user(ex), cart = own(ex, "carts"), shop = store.find("shops", Store.number(cart, "shop_id"));
        ApiException errors = new ApiException();
        Long countryId = ex.formLong("delivery_address_country_id");
        if (store.find("countries", countryId) == null) errors.field("delivery_address_country_id", "Choose a country");
        if (ex.formText("delivery_address").isEmpty()) errors.field("delivery_address", "Enter the address");
        if (ex.formText("delivery_address_postal_code").isEmpty()) errors.field("delivery_address_postal_code", "Enter the postal code");
        String currency = ex.formText("currency_code").isEmpty() ? Store.text(shop, "currency_code") : ex.formText("currency_code");
        if (store.where("currencies", c -> currency.equals(Store.text(c, "code"))).isEmpty()) errors.field("currency_code", "No such currency");
        String code = ex.formText("affiliate_program_code");
        JsonObject member = code.isEmpty() ? null : store.where("affiliate_members", m -> code.equals(Store.text(m, "code"))).stream().findFirst().orElse(null);
        JsonObject program = member == null ? null : store.find("affiliate_programs", Store.number(member, "program_id"));
        if (!code.isEmpty() && (program == null || !program.get("shop_id").equals(shop.get("id")))) errors.field("affiliate_program_code", "No such code for this shop");
        errors.throwIfAny();
        JsonArray items = items(ex.form.get("products"), cart.getAsJsonArray("products")), products = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), p = product(Store.number(item, "id"));
            if (!p.get("shop_id").equals(shop.get("id"))) throw new ApiException().field("products", "A product of another shop");
            JsonObject line = new JsonObject();
            Views.copy(p, line, "id", "name", "currency_code");
            line.add("shop_id", shop.get("id"));
            line.add("piece", item.get("piece"));
            line.addProperty("preview", Store.text(p, "preview"));
            JsonArray options = new JsonArray();
            BigDecimal price = p.get("price").getAsBigDecimal();
            for (JsonElement o : p.getAsJsonArray("product_options")) {
                JsonObject option = o.getAsJsonObject(), chosen = null;
                if (item.has("product_options")) for (JsonElement c : item.getAsJsonArray("product_options")) {
                    if (c.getAsJsonObject().get("id").equals(option.get("id"))) chosen = c.getAsJsonObject();
                }
                if (chosen == null) {
                    if (Views.flag(option, "is_required")) throw new ApiException().field("products", "Choose " + Store.text(option, "name"));
                    continue;
                }
                JsonObject picked = new JsonObject();
                Views.copy(option, picked, "id", "name", "type");
                picked.add("currency_code", p.get("currency_code"));
                picked.addProperty("price", 0.0);
                picked.add("value", chosen.get("value"));
                for (JsonElement val : option.getAsJsonArray("product_option_values")) {
                    if (val.getAsJsonObject().get("id").equals(chosen.get("value_id"))) {
                        picked.add("value", val.getAsJsonObject().get("value"));
                        picked.add("price", val.getAsJsonObject().get("price"));
                    }
                }
                price = price.add(picked.get("price").getAsBigDecimal());
                options.add(picked);
            }
            line.addProperty("price", price);
            line.add("product_options", options);
            line.addProperty("is_personalized", options.asList().stream().anyMatch(o -> o.getAsJsonObject().get("type").getAsInt() == 2));
            // As for products (see Views.product): a line with options is shown with its option list.
            if (!options.isEmpty()) line.addProperty("is_personalized", true);
            products.add(line);
            sum = sum.add(price.multiply(item.get("piece").getAsBigDecimal()));
        }
        JsonObject delivery = delivery(shop, countryId, items);
        if (delivery.get("price").getAsDouble() < 0) throw new ApiException().field("delivery_address_country_id", "The shop does not deliver there");
        synchronized (store) {
            if (store.find("carts", cart.get("id").getAsLong()) != cart) throw ApiException.notFound("id", "No such cart");
            JsonObject order = new JsonObject();
            order.add("user_id", user.get("id"));
            order.add("shop_id", shop.get("id"));
            order.addProperty("created_at", tokens.timestamp());
            order.addProperty("status", 0);
            order.add("status_updated_at", order.get("created_at"));
            for (String key : new String[]{"delivery_address", "delivery_address_postal_code"}) order.addProperty(key, ex.formText(key));
            order.addProperty("delivery_address_country_id", countryId);
            order.addProperty("currency_code", currency);
            order.add("products", products);
            order.addProperty("products_price", sum);
            order.add("delivery", delivery);
            order.add("member_id", member == null ? null : member.get("id"));
            store.remove("carts", c -> c == cart);
            store.insert("orders", order);
        }
        return null;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = new JsonObject(), shop = store.find("shops", Store.number(o, "shop_id")), delivery = o.getAsJsonObject("delivery");
        Views.copy(o, v, "id", "created_at", "status", "status_updated_at", "delivery_address", "delivery_address_postal_code", "currency_code", "rejection_reason");
        v.add("shop", views.shop(shop));
        v.addProperty("delivery_address_country", Store.text(store.find("countries", Store.number(o, "delivery_address_country_id")), "name"));
        String shopCurrency = Store.text(shop, "currency_code"), currency = Store.text(o, "currency_code");
        BigDecimal sellerTotal = o.get("products_price").getAsBigDecimal().add(delivery.get("price").getAsBigDecimal());
        v.addProperty("seller_total_price", sellerTotal);
        v.addProperty("seller_currency_code", shopCurrency);
        v.addProperty("total_price", money(catalog.convert(sellerTotal.doubleValue(), shopCurrency, currency)));
        v.addProperty("delivery_price", money(catalog.convert(delivery.get("price").getAsDouble(), shopCurrency, currency)));
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("preview", views.url(Store.text(line, "preview")));
            products.add(line);
        }
        v.add("products", products);
        v.add("postal_service", delivery);
        return v;
    }

    private static BigDecimal money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
    }
}
