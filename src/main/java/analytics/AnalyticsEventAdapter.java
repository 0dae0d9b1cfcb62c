/*
 * Serves two unrelated callback roles through one set of untyped fields, and the constructor used
 * decides which role applies. Built from an ItemLoader and two strings, it acts as a
 * ConvertCallback.ApiCall whose call() posts a product review. Built from an analytics EventTime
 * and two PositionInfo values, it acts as a ListenerSet.Event whose invoke() reports a position
 * discontinuity to each listener. Each method casts the fields back to the types its constructor
 * stored, so calling the other role's method throws ClassCastException.
 */
package analytics;

import com.welsatec.marketplace.App;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import app.model.bookmark.ConvertCallback;


public final class AnalyticsEventAdapter implements ConvertCallback.ApiCall, ListenerSet.Event {
    public final Object source;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * The string argument is ignored. The request uses the loader's itemId as it stands when
     * call() runs, plus the two stored strings and the index.
     */
    @Override
    public final retrofit2.Call call(String s) {
        ItemLoader loader = (ItemLoader) source;
        String firstValue = (String) first;
        String secondValue = (String) second;
        int eventIndex = index;

        return App.api.postProductReview(loader.itemId, firstValue, secondValue, eventIndex);
    }

    public AnalyticsEventAdapter(AnalyticsListener.EventTime source, int index, Player.PositionInfo first, Player.PositionInfo second) {
        this.source = source;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public AnalyticsEventAdapter(ItemLoader loader, String firstValue, String secondValue, int eventIndex) {
        this.source = loader;
        this.first = firstValue;
        this.second = secondValue;
        this.index = eventIndex;
    }

    @Override
    public final void invoke(Object o) {
        // DefaultAnalyticsCollector's position-discontinuity event: the old form, then the new.
        ((AnalyticsListener) o).onPositionDiscontinuity((AnalyticsListener.EventTime) source, index);
        ((AnalyticsListener) o).onPositionDiscontinuity(
                (AnalyticsListener.EventTime) source,
                (Player.PositionInfo) first,
                (Player.PositionInfo) second,
                index
        );
    }
}
