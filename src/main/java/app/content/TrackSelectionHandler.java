/*
 * Stores four values in generic fields and serves three callbacks, each expecting the types its
 * own constructor stored. As an ApiCall it rebuilds a getAffiliatePrograms request from three Long
 * ids and an int; as an ActionListener it moves a chat dialog to the top of the list after a new
 * message; as a track selection dialog callback it applies the tracks chosen for one renderer to
 * an ExoPlayer DefaultTrackSelector. Using a handler for a callback other than the one its
 * constructor prepares fails with ClassCastException.
 */
package app.content;

import app.account2.ActionListener;
import app.account2.User;
import app.chat.ChatListViewModel;
import app.model.bookmark.ConvertCallback;
import app.model.DialogModel;
import app.util.AppUtils;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.List;
import java.util.Map;

import messaging.MessageDto;

public final class TrackSelectionHandler implements ConvertCallback.ApiCall, ActionListener, TrackSelectionDialogBuilder.DialogCallback
{
    public final Object firstId;
    public final Object fourthId;

    @Override
    public retrofit2.Call call(String token) {
        // Built by the first constructor: the int in secondId goes between the first and second
        // Long.
        return App.api.getAffiliatePrograms(token, (Long) this.firstId, this.secondId, (Long) this.thirdId, (Long) this.fourthId);
    }
    public final Object thirdId;

    public TrackSelectionHandler(Long l, int i, Long l2, Long l3) {
        this.firstId = l;
        this.secondId = i;
        this.thirdId = l2;
        this.fourthId = l3;
    }
    /**
     * i must be the current index of dialogModel in viewModel.dialogs, because onAction removes
     * the entry at that index.
     */
    public TrackSelectionHandler(ChatListViewModel viewModel, DialogModel dialogModel, MessageDto messageDto, int i)
    {
        this.firstId = viewModel;
        this.thirdId = dialogModel;
        this.fourthId = messageDto;
        this.secondId = i;
    }
    @Override
    public void onAction(User user)
    {
        ChatListViewModel viewModel = (ChatListViewModel) this.firstId;
        DialogModel dialogModel = (DialogModel) this.thirdId;
        MessageDto messageDto = (MessageDto) this.fourthId;
        int i = this.secondId;

        DialogModel copy = dialogModel.copy();
        // A message counts as unread when a shop sent it or its sender user is not the current
        // user; the user's own messages leave the count unchanged.
        if( messageDto.senderShopId != null || !messageDto.senderUserId.equals(user.id) ) {
            copy.unreadMessages += 1;
        }
        // An image message shows the localized photo label instead of its text.
        copy.lastMessage = messageDto.image == null ? messageDto.text : viewModel.context.getString(R.string.photo);
        copy.localDate = AppUtils.formatDisplayDateTime(messageDto.createdAt, true);
        copy.updatedAt = messageDto.createdAt;
        // Removing at i and inserting at 0 moves the dialog to the top; for i = 3 the entries at 0
        // to 2 each shift down one place.
        viewModel.dialogs.getValue().remove( i );
        viewModel.dialogs.getValue().add(0, copy);
        // Setting the same list again makes the change visible to observers of dialogs.
        viewModel.dialogs.setValue(viewModel.dialogs.getValue());
    }
    public final int secondId;

    /**
     * renderIndex selects the renderer whose tracks the dialog chooses; parameters are the
     * selector settings to start from.
     */
    public TrackSelectionHandler(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, int renderIndex, TrackGroupArray trackGroups) {
        this.firstId = defaultTrackSelector;
        this.thirdId = parameters;
        this.secondId = renderIndex;
        this.fourthId = trackGroups;
    }

    /**
     * z is the dialog's disabled flag; the new parameters carry that flag and the override found
     * in the map, null when none matches, for this renderer, and then replace the selector's
     * parameters.
     */
    @Override
    public void onTracksSelected(boolean z, Map list) {
        ((DefaultTrackSelector) this.firstId).setParameters(TrackSelectionUtil.updateParametersWithOverride((DefaultTrackSelector.Parameters) this.thirdId, this.secondId, (TrackGroupArray) this.fourthId, z, selectionOverride((TrackGroupArray) this.fourthId, list)));
    }

    /** The override among the dialog's choices that falls in trackGroups, or null for none. */
    private static DefaultTrackSelector.SelectionOverride selectionOverride(TrackGroupArray trackGroups, Map<TrackGroup, TrackSelectionOverride> overrides) {
        // Values are scanned in the map's iteration order and the first whose group is in
        // trackGroups wins; indexOf is negative for an absent group, so that override is skipped.
        // A group at index 2 with track indices 0 and 3 gives SelectionOverride(2, {0, 3}).
        for (TrackSelectionOverride override : overrides.values()) {
            int groupIndex = trackGroups.indexOf(override.mediaTrackGroup);
            if (groupIndex >= 0) {
                int[] tracks = new int[override.trackIndices.size()];
                for (int k = 0; k < tracks.length; k++) tracks[k] = override.trackIndices.get(k);
                return new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
            }
        }
        return null;
    }
}
