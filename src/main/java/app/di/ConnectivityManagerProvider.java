/*
 * Gets the ConnectivityManager from the network module's provideConnectivityManager for the given
 * Context. A null value throws NullPointerException rather than being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ConnectivityManagerProvider implements ProviderFactory
{
    public static android.net.ConnectivityManager provideConnectivityManager(app.di.NetworkModule instance, android.content.Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
    }
}
