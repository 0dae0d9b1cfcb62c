package app.content;

import com.welsatec.marketplace.App;
import app.model.bookmark.ConvertCallback;

import java.util.List;

/**
 * Request factory that sends {@code items} serialized with {@code payload};
 * the key passed to {@link #call} is not used.
 */
public final class ItemSaver implements ConvertCallback.ApiCall {

    public final String name;
    public final Long ownerKey;
    public final Long parentKey;
    public final String label;
    public final com.google.gson.Gson payload;
    public final List items;

    public ItemSaver(String name, Long ownerKey, Long parentKey, String label, com.google.gson.Gson payload, List items) {
        this.name = name;
        this.ownerKey = ownerKey;
        this.parentKey = parentKey;
        this.label = label;
        this.payload = payload;
        this.items = items;
    }

    @Override
    public retrofit2.Call call(String idempotencyKey) {
        // items is serialized through payload again on each call. The key argument is ignored, so
        // every call sends the same request.
        return App.api.getDeliveries(name, ownerKey, parentKey, label, payload.toJson(items));
    }
}
