/*
 * Starts a paged message load and keeps its data source so the next refresh can cancel it. Each
 * refresh cancels any running loader, resets the given converter through Observer, builds the
 * first page request, and wraps it in a new PagingDataSource. That source gets the message list
 * mapper and a SocialLinkOpener holding the page parameters before the request is enqueued.
 */
package app.content;

import chat.Observer;
import com.welsatec.marketplace.App;
import app.model2.Message;
import app.model.MessageModel;
import app.model.bookmark.PagingDataSource;
import app.model.bookmark.ResultCallback;
import app.model.bookmark.Tagged;

import java.util.List;

/**
 * Holds the current paged message load.
 */
public final class LinksRefresher {

    public PagingDataSource<List<Message>, List<MessageModel>> linksLoader;
    public PagingDataSource<List<Message>, List<MessageModel>> secondaryLoader;

    /**
     * Cancels the running load, resets {@code convertCallback}'s state and
     * starts a fresh paged load stored in {@link #linksLoader}.
     */
    public void refresh(String key,
                        String scope,
                        Long pageIndex,
                        Long convIG,
                        Long pageSize,
                        String title,
                        String subtitle,
                        Tagged convertCallback,
                        ResultCallback<List<MessageModel>> consumer) {
        // Null on the first refresh, so there is nothing to cancel.
        if (this.linksLoader != null) {
            this.linksLoader.cancel();
        }
        ((Observer) convertCallback).reloadAll();

        retrofit2.Call initial = App.api.getMessages(
                key,
                pageIndex,
                convIG,
                pageSize,
                title,
                subtitle
        );
        // The SocialLinkOpener gets every parameter except key, which its call method takes as an
        // argument instead.
        this.linksLoader = new PagingDataSource<>(
                scope,
                initial,
                consumer,
                ResponseMapper.profileListMapper,
                new SocialLinkOpener(
                        pageIndex,
                        convIG,
                        pageSize,
                        title,
                        subtitle
                )
        );
        // The loader is stored before the request is enqueued, so it can already be cancelled
        // while the first page is in flight.
        initial.enqueue(this.linksLoader);
    }
}
