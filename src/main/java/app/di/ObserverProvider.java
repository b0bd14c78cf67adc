/*
 * Supplies GeoDecoderApiService through NetworkModule.provideUserApiService using the given
 * Retrofit; DataSourceProvider takes this type as input, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.GeoDecoderApiService;

public final class ObserverProvider implements ProviderFactory {
    public static GeoDecoderApiService provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideUserApiService(retrofit));
    }
}
