/*
 * Supplies StoriesApi from the injected Retrofit via NetworkModule.providePaymentApiService,
 * rejecting a null result with Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.StoriesApi;

public final class StoriesApiProvider implements ProviderFactory {
    public static StoriesApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentApiService(retrofit));
    }
}
