package app.observers;

import androidx.lifecycle.Observer;

import app.model.PostModel;
import app.shared.SessionViewModel;

/**
 * Passes a feed's like results on to the activity's post events: kind 2 takes an unliked post id, any
 * other kind a liked post.
 */
public final class StateObserver implements Observer {
    public final SessionViewModel target;
    public final int kind;

    public StateObserver(SessionViewModel target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2:
                target.unlikedIds.setValue((Long) value);
                break;
            default:
                target.likedPosts.setValue((PostModel) value);
                break;
        }
    }
}
