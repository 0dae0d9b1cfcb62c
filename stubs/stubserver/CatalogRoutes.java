// Stands in for the marketplace's REST server, which can't be had here: its catalogue (currencies, categories).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/** currencies?code=, categories?include_all_categories= . */
public final class CatalogRoutes implements Router.Area {
    private final Store store;

    public CatalogRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.get("currencies", this::currencies)
                .get("categories", this::categories);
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
     * The category tree: roots with their "categories" nested. Without include_all_categories=true
     * only categories holding products (themselves or below) are listed.
     */
    private Object categories(Exchange ex) {
        return children(null, ex.queryFlag("include_all_categories"));
    }

    private JsonArray children(Long parentId, boolean all) {
        JsonArray result = new JsonArray();
        for (JsonObject row : store.where("categories", c -> Objects.equals(Store.number(c, "parent_id"), parentId))) {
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
