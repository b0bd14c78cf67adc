/*
 * Supplies OrderApiService through NetworkModule.provideStoreLocatorApiService using the given
 * Retrofit; a null module result throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.OrderApiService;

public final class EncoderProvider implements ProviderFactory {
    public static OrderApiService provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideStoreLocatorApiService(retrofit));
    }
}
