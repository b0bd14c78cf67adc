/*
 * Supplies CertificateApi from NetworkModule.providePromoApiService, built on the given Retrofit;
 * a null module result throws NullPointerException rather than being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CertificateApi;

public final class ClientProvider implements ProviderFactory {
    public static CertificateApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.providePromoApiService(retrofit));
    }
}
