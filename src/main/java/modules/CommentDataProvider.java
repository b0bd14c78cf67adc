/*
 * A stateless static provider: the caller passes the module and a Context, and the module's
 * NotificationManager is returned only after a null check.
 */
package modules;

import android.app.NotificationManager;
import android.content.Context;
import app.di.ProductRepository;
import dagger.internal.Preconditions;
import inject.ProviderFactory;

/**
 * Supplies the system NotificationManager through the ProductRepository module.
 */
public final class CommentDataProvider implements ProviderFactory {
    public static NotificationManager provide(ProductRepository module, Context context) {
        // A null from provideNotificationManager throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
    }
}
