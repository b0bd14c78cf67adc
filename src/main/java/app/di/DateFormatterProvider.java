package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class DateFormatterProvider implements ProviderFactory
{
    /**
     * The context and callback are forwarded together to the module's notification router method.
     * The result is returned through Preconditions.checkNotNullFromProvides with no checks here.
     */
    public static app.bridge.DateFormatter provideDateFormatter(app.di.DependencyModule instance, android.content.Context context, app.sync.AuthCallback callback) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationRouter(context, callback));
    }
}
