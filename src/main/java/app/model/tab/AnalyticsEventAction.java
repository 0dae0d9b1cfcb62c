/*
 * Packs a kind, a target and a value into one object that serves two callback interfaces. As an
 * ActionRunnable, ShopDetailViewModel uses it with the view model as target and a menu position as
 * value, and run() files a report. As an ExoPlayer ListenerSet.Event, invoke() forwards target as
 * the event time and value as the payload to the AnalyticsListener method that kind selects.
 */
package app.model.tab;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import app.account2.ActionRunnable;

public final class AnalyticsEventAction implements ActionRunnable, ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final Object value;

    @Override // app.account2.ActionRunnable
    public void run() {
        // run() ignores kind. Example: value 3 reports the shop with the id of the fourth entry in
        // menuItems, which by then holds the list loaded by MenuItemsCallback.
        ShopDetailViewModel viewModel = (ShopDetailViewModel) this.target;
        Integer index = (Integer) this.value;
        // The report message is null, and the index must fall within the current menu list or
        // get() throws.
        viewModel.reportShop(null, viewModel.menuItems.getValue().get(index).id);
    }

    public AnalyticsEventAction(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).onMetadata((AnalyticsListener.EventTime) this.target, (Metadata) this.value);
                return;
            case 2:
                ((AnalyticsListener) obj).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.value);
                return;
            case 3:
                ((AnalyticsListener) obj).onAudioDecoderReleased((AnalyticsListener.EventTime) this.target, (String) this.value);
                return;
            case 5:
                ((AnalyticsListener) obj).onDownstreamFormatChanged((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.value);
                return;
            // Kinds 0, 4 and any value not listed fall through to onPlaybackParametersChanged, so
            // value must then be a PlaybackParameters or the cast fails.
            default:
                ((AnalyticsListener) obj).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.value);
                return;
        }
    }
}
