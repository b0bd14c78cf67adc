package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class DateFormatterProvider implements Provider
{
    /**
     * The context and callback are forwarded together to the module's notification router method.
     * The result is returned through StoreFactory.create with no checks here.
     */
    public static app.bridge.DateFormatter provideDateFormatter(app.di.DependencyModule instance, android.content.Context context, app.sync.AuthCallback callback) {
        return StoreFactory.create(instance.provideNotificationRouter(context, callback));
    }
}
