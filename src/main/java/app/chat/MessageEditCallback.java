package app.chat;

import app.model.MessageModel;

/**
 * Edit, taken from a message's menu: the message's text goes back into the input.
 */
public final class MessageEditCallback implements Runnable {
    public final BaseChatViewModel viewModel;
    public final MessageModel message;
    public final int position;

    public MessageEditCallback(BaseChatViewModel viewModel, MessageModel message, int position) {
        this.viewModel = viewModel;
        this.message = message;
        this.position = position;
    }

    @Override
    public void run() {
        viewModel.draftText.set(message.text);
    }
}
