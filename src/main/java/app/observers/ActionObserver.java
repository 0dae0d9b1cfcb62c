package app.observers;

import androidx.lifecycle.Observer;

import app.model.PostModel;
import app.shared.SessionViewModel;

/**
 * Passes a feed's like results on to the activity's post events: kind 2 takes a liked post, any
 * other kind an unliked post id.
 */
public final class ActionObserver implements Observer {
    public final SessionViewModel target;
    public final int kind;

    public ActionObserver(SessionViewModel target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 2:
                target.likedPosts.setValue((PostModel) value);
                break;
            default:
                target.unlikedIds.setValue((Long) value);
                break;
        }
    }
}
