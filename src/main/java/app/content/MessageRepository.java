package app.content;

import java.util.List;

import app.model.MessageModel;
import app.model.bookmark.PagingDataSource;
import app.model2.Message;

/** Holds a chat's pending history request, so a newer one can cancel it. */
public final class MessageRepository {
    public PagingDataSource<List<Message>, List<MessageModel>> currentRequest;
}
