/*
 * Supplies an OkHttp Interceptor that the network module's provideConnectivityInterceptor builds
 * from the ConnectivityManager. The module's result must be non-null, or NullPointerException is
 * thrown.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ConnectivityInterceptorProvider implements ProviderFactory
{
    public static okhttp3.Interceptor provideConnectivityInterceptor(app.di.NetworkModule instance, android.net.ConnectivityManager connectivityManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityInterceptor(connectivityManager));
    }
}
