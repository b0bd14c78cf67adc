/*
 * Supplies SbpApi through NetworkModule.provideBillingApiService using the given Retrofit; a null
 * module result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.SbpApi;

public final class DecoderProvider implements ProviderFactory {
    public static SbpApi provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideBillingApiService(retrofit));
    }
}
