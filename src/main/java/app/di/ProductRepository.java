package app.di;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The component's first module: it provides the system NotificationManager that the push
 * notification handling posts through.
 */
public final class ProductRepository {
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
