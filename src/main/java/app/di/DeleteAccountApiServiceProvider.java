/*
 * Supplies DeleteAccountApiService from the injected Retrofit through
 * NetworkModule.provideCheckoutApiService, with Dagger's null check making a null result fail at
 * injection time.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.DeleteAccountApiService;

public final class DeleteAccountApiServiceProvider implements ProviderFactory {
    public static DeleteAccountApiService provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutApiService(retrofit));
    }
}
