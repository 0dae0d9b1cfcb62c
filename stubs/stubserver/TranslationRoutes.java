// Stands in for the marketplace's REST server, which can't be had here: its text translation.
package stubserver;

/**
 * GET translations?text=: the stored translation of the text (table "translations", rows {text,
 * translation}); error 404 when none is stored.
 */
public final class TranslationRoutes implements Router.Area {
    private final Store store;

    public TranslationRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.get("translations", ex -> {
            String text = ex.query.getOrDefault("text", "");
            return store.where("translations", t -> text.equals(Store.text(t, "text"))).stream().findFirst()
                    .map(t -> Store.text(t, "translation")).orElseThrow(() -> ApiException.notFound("text", "No translation"));
        });
    }
}
