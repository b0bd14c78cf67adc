/*
 * Supplies PartnerApiService from the injected Retrofit via NetworkModule.provideCartApiService;
 * Dagger's null check makes a null return fail with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PartnerApiService;

public final class PartnerApiServiceProvider implements ProviderFactory {
    public static PartnerApiService provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideCartApiService(retrofit));
    }
}
