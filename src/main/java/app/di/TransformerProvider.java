/*
 * Produces the ZalmeLiaApi that ResultMapperProvider passes to provideZalmeLiaRepository, using
 * one call into NetworkModule.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.ZalmeLiaApi;

/**
 * Supplies ZalmeLiaApi from NetworkModule.provideTrackingApiService, using the given retrofit
 * instance.
 */
public final class TransformerProvider implements ProviderFactory {
    public static ZalmeLiaApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        // A null result from the module throws NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(networkModule.provideTrackingApiService(retrofit));
    }
}
