/*
 * Abstract binding for a single avatar or message image with a message model and a click
 * presenter; btnAvatar and messageImage are two names for the one ImageView passed in, and the
 * model and action are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.MessageModel;
import app.presenter.ClickPresenter;

public abstract class AvatarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public MessageModel mModel;
    public ClickPresenter mAction;
    public final ImageView btnAvatar;
    // The names the gray image message impl binds by: the same image, model and action.
    public final ImageView messageImage;
    public MessageModel profileModel;
    public ClickPresenter actionModel;

    public AvatarBinding(Object component, View root, ImageView avatarView) {
        // No observable slots are reserved (third argument 0), so this base class registers
        // nothing for change tracking.
        super(component, root, 0);
        this.btnAvatar = avatarView;
        this.messageImage = avatarView;
    }

    public abstract void setProfileModel(MessageModel messageModel);

    public abstract void setActionModel(ClickPresenter clickPresenter);
}
