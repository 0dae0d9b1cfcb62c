/*
 * Concrete binding for a message row. It finds the root LinearLayout, a body text view, a title,
 * an icon and a description, and shows a MessageModel's original text, translated text, local
 * date, read state and translation state. setItem stores the model, sets the item bit and requests
 * a rebind. executeBindings then copies the model's fields to the views whenever the item bit or
 * the initial bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.MessageModel;

import com.welsatec.marketplace.R;

public final class ChapterItemBinding extends ItemTextBinding {

    public final android.widget.TextView description;

    public final android.widget.ImageView icon;

    public final android.widget.TextView title;
    /**
     * Bit 0x1 marks the item as changed and 0x2 marks the initial full bind, which the constructor
     * sets. Bits 0x4 to 0x20 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1;

    public ChapterItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a five-slot array; no id map is passed, so views
        // are located by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null));
    }

    private ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the body TextView passed to the parent as textView. Slots 2 to 4 are the
        // title, icon and description, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, (android.widget.TextView) bindings[1]);
        this.description = (android.widget.TextView) bindings[4];
        // Clearing each tag removes the binding marker the layout placed there, so the view's tag
        // is free afterwards.
        this.description.setTag((Object) null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.icon.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag((Object) null);
        ((android.widget.LinearLayout) bindings[0]).setTag((Object) null);
        // Registers this binding on the root view so the data-binding library can find it from
        // that view.
        root.setTag(R.id.dataBinding, (Object) this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(MessageModel messageModel) {
        // The model is stored in the parent's text field, which executeBindings reads.
        this.text = messageModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property id 38 is announced to this binding's observers before the rebind is scheduled.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String translateMessage = null;
        app.model.MessageModel text = this.text;
        String message = null;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setItem that runs during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String textMessage = null;
        boolean read = false;
        boolean translated = false;
        int iconVisibility = 0;
        int titleVisibility = 0;
        // The mask 0x3 covers both the item bit and the initial bit. With a null model, all
        // strings stay null and both flags stay false, so the icon is VISIBLE, the title is GONE
        // and all three texts are cleared.
        if ((dirtyFlags & 0x3) != 0) {
            if (text != null) {
                message = text.text;
                translateMessage = text.getTranslatedText();
                read = text.isRead;
                translated = text.isTextTranslated();
                textMessage = text.localDate;
            }
            if((dirtyFlags & 0x3) != 0) {
                if(read) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3) != 0) {
                if(translated) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 4 = View.INVISIBLE, 8 = View.GONE
            iconVisibility = read ? 4 : 0;
            // Example: a message that is read and translated gives the icon INVISIBLE (4) and the
            // title VISIBLE (0).
            titleVisibility = translated ? 0 : 8;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The title gets the translated text, the description gets localDate and the parent's
            // textView gets the original text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, translateMessage);
            this.title.setVisibility(titleVisibility);
            this.icon.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, textMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial 0x2.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
