package app.feed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.welsatec.marketplace.mvvm.view.MainActivity;
import com.welsatec.marketplace.notification.NotificationService;

import app.account2.ActionListener;
import app.account2.User;
import app.model.item.ProductModel;
import app.model.tab.ShopDetailViewModel;
import app.presenter.video.ProductViewModel;
import app.task.TaskCallback;

/**
 * One class for several callbacks; kind picks the branch, and target and value must have the
 * types that branch casts to. Kind 1: the product's bookmark was removed (a BackgroundTask result).
 * Kind 4: a signed-in user reports the shop for the reason at position value. Kind 5: a push
 * message arrived for the signed-in user and is shown as a notification; a tap opens MainActivity
 * with the message's link as its data (MainActivity's intentData).
 */
public final class MenuAction implements ActionListener, TaskCallback<Object> {
    public final Object target;
    public final Object value;
    public final int kind;

    public MenuAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        // Kind 1: the removed bookmark's id goes out to the other screens (idEvent), then the copy
        // taken at click time.
        ProductViewModel viewModel = (ProductViewModel) target;
        ProductModel product = (ProductModel) value;
        viewModel.idEvent.setValue(viewModel.productId);
        product.isAddedToBookmark = false;
        viewModel.productState.setValue(product);
    }

    @Override
    public final void onAction(User user) {
        switch (kind) {
            case 4: {
                ShopDetailViewModel viewModel = (ShopDetailViewModel) target;
                Integer index = (Integer) value;
                viewModel.reportShop(user.accessToken, viewModel.menuItems.getValue().get(index).id);
                return;
            }
            default: {
                Context context = (Context) target;
                RemoteMessage message = (RemoteMessage) value;
                String title = message.getNotification() != null ? message.getNotification().getTitle() : message.getData().get("title");
                String body = message.getNotification() != null ? message.getNotification().getBody() : message.getData().get("body");
                String data = message.getData().get("link");
                Uri link = message.getNotification() != null ? message.getNotification().getLink() : data != null ? Uri.parse(data) : null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getSystemService(NotificationManager.class).createNotificationChannel(
                            new NotificationChannel(NotificationService.CHANNEL_ID, NotificationService.CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
                }
                PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class)
                        .setData(link), PendingIntent.FLAG_IMMUTABLE);
                NotificationManagerCompat.from(context).notify(NotificationService.NOTIFICATION_ID,
                        new NotificationCompat.Builder(context, NotificationService.CHANNEL_ID)
                                .setSmallIcon(context.getApplicationInfo().icon)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setContentIntent(open)
                                .setAutoCancel(true)
                                .build());
                return;
            }
        }
    }
}
