/*
 * Marks incoming messages as read in the background. Each unread peer row before position, meaning
 * render type 7 or 6, gets a read notice over the socket, and a read copy of the row is swapped in
 * on the main thread. ChatViewModel2.loadMoreAt submits these tasks to a shared pool.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;

import com.welsatec.marketplace.App;
import app.imaging.util.ApiRequest;
import app.model.MessageModel;
import messaging.MessageDto;

import java.util.List;

public final class MarkReadTask implements Runnable {

    public final BaseChatViewModel viewModel;
    public final int position;

    public MarkReadTask(BaseChatViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void run() {
        BaseChatViewModel chatViewModel2 = viewModel;
        int n = position;
        try {
            // Waits a second, then marks the unread incoming messages before the given position as read
            Thread.sleep(1000L);
            // The list is read from the pool thread, and position must not exceed its size or get
            // throws. With rows of type 3, 7, 6 and 7 where row 3 is already read, notices go for
            // rows 1 and 2 only.
            for (int i = 0; i < n; ++i) {
                MessageModel old = (MessageModel)((List)chatViewModel2.messages.getValue()).get(i);
                if (old.isRead || old.viewRenderType != 7 && old.viewRenderType != 6) continue;
                // The notice carries only the message id and is handed to whenConnected as an
                // ApiRequest of type 3.
                App.socketManager.whenConnected(new ApiRequest((Object)new MessageDto(old.id, null, null, null, null, null, null), 3));
                MessageModel newM = old.copy();
                newM.isRead = true;
                // The row is replaced on the main thread, where the screen changes the list too.
                new Handler(Looper.getMainLooper()).post(() -> {
                    List rows = (List)chatViewModel2.messages.getValue();
                    // The row is searched for again rather than reusing i, since rows may shift or
                    // vanish before the post runs; a row that is gone is skipped.
                    int at = rows.indexOf(old);
                    if (at >= 0) {
                        rows.set(at, (Object)newM);
                        chatViewModel2.messages.setValue(rows);
                    }
                });
            }
        }
        catch (InterruptedException interruptedException) {
            // An interrupt during the sleep ends the task before any row is marked.
            interruptedException.printStackTrace();
        }
    }
}
