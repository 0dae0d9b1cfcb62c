package app.chat;

import androidx.lifecycle.MutableLiveData;

/**
 * The menu of one message, opened by a long press on it: the value is the message's id, and onEdit
 * is what editing it does. The chat screen observes it to show the menu.
 */
public final class MessageMenu extends MutableLiveData<Long> {
    public MessageEditCallback onEdit;

    public void show(Long messageId, MessageEditCallback onEdit) {
        this.onEdit = onEdit;
        setValue(messageId);
    }
}
