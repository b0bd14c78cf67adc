/*
 * Supplies ShopsApi through NetworkModule.provideSupportApiService using the given Retrofit; a
 * null module result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.ShopsApi;

public final class ResponseProvider implements ProviderFactory {
    public static ShopsApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideSupportApiService(retrofit));
    }
}
