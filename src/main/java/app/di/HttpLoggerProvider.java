/*
 * Supplies the HttpLoggingInterceptor.Logger that the network module's provideHttpLogger creates
 * from the auth callback. A null logger throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class HttpLoggerProvider implements ProviderFactory
{
    public static okhttp3.logging.HttpLoggingInterceptor.Logger provideHttpLogger(app.di.NetworkModule instance, app.sync.AuthCallback callback) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpLogger(callback));
    }
}
