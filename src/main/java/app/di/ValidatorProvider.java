/*
 * Supplies GeoApi through NetworkModule.provideVoucherApiService using the given Retrofit;
 * UseCaseProvider takes this type as input, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.GeoApi;

public final class ValidatorProvider implements ProviderFactory {
    public static GeoApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideVoucherApiService(retrofit));
    }
}
