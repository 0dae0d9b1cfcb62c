/*
 * Binds one message row to a MessageModel and sends taps on its image to a ClickPresenter. Each
 * setter stores its object, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and refreshes only the views the bits call
 * for. Bit 1 marks a new message model, bit 2 a new presenter and bit 4 the first pass after
 * construction, which is when the click listener is attached. The presenter is read at click time,
 * so replacing it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.MessageModel;
import app.presenter.ClickPresenter;

public final class MessageItemBinding extends AvatarBinding implements ClickHandler.Listener {
    /**
     * Maps the image_container id to slot 5 of the bindings array, so mapBindings finds that view
     * by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This start value is overwritten with 4 in the constructor before any binding pass reads it.
     */
    public long mDirtyFlags = -1L;

    public final ImageView mboundView1;

    public final ImageView mboundView3;

    public final TextView mboundView4;

    public final ClickHandler mClickListener;

    static {
        sViewsWithIds.put(R.id.image_container, 5);
    }

    /**
     * The array has six slots: indexes 0 to 4 come from tagged layout views and index 5 from the
     * id table above.
     */
    public MessageItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ImageView) bindings[2]);
        ImageView messageImageView = (ImageView) bindings[2];
        ConstraintLayout imageContainer = (ConstraintLayout) bindings[5];
        // The tags that located each view are cleared once the view is held in a field.
        this.messageImage.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        // Storing this binding under R.id.dataBinding on the root lets the root view be mapped
        // back to this object.
        rootView.setTag(R.id.dataBinding, this);

        // Source id 1 is passed back into onClick, which ignores it because this row has a single
        // clickable view.
        this.mClickListener = new ClickHandler(this, 1);
        // Bit 4 alone makes the first executeBindings attach the listener. Because 4 falls inside
        // mask 5, that pass also fills the message views even if no model was set yet.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String imageUrl = null;
        String title = null;
        int unreadVisibility = 0;
        boolean read = false;
        boolean sent = false;

        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock, so a setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageModel profileModel = this.profileModel;
        // Mask 5 means bit 1 or bit 4. For example, flags of 2 from setActionModel alone give 2 &
        // 5 = 0, so no view changes.
        final boolean readSent = (dirtyFlags & 5L) != 0L;

        if (readSent) {
            // With no model, read and sent stay false and the image and text stay null. The row
            // then shows the unread icon, a visible mboundView1, no image and empty text.
            if (profileModel != null) {
                read = profileModel.isRead;
                sent = profileModel.isSent;
                imageUrl = profileModel.image;
                title = profileModel.text;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= read ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= sent ? 16L : 8L;
            }

            // mboundView1 is hidden once the message is sent and shown otherwise; the read flag
            // only picks the icon drawable below.
            unreadVisibility = sent ? View.GONE : View.VISIBLE;
        }

        // This runs once per instance, since only the constructor sets bit 4.
        if ((dirtyFlags & 4L) != 0L) {
            this.messageImage.setOnClickListener(this.mClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            ImageBindings.loadCropped(this.messageImage, imageUrl);

            this.mboundView1.setVisibility(unreadVisibility);

            if (read) {
                this.mboundView3.setImageDrawable(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_read_message_16dp));
            } else {
                this.mboundView3.setImageDrawable(
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_unread_message_16dp));
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable field is registered through updateRegistration, so no change can arrive here
     * to mark dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 makes the next pass refresh the row, and requestRebind schedules that pass rather than
     * running it now.
     */
    @Override
    public final void setProfileModel(MessageModel ProfileModel) {
        this.profileModel = ProfileModel;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setActionModel(ClickPresenter ActionModel) {
        this.actionModel = ActionModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * The presenter is read when the tap arrives, so the latest setActionModel wins. A missing
     * presenter or a null view makes the tap do nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        ClickPresenter actionModel = this.actionModel;
        boolean actionVmMissing = actionModel == null;
        if (!actionVmMissing && view != null) {
            actionModel.onItemClick(view.getId());
        }
    }
}
