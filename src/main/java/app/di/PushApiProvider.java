/*
 * Supplies PushApi from the injected Retrofit via NetworkModule.provideShopApiService, rejecting a
 * null result with Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PushApi;

public final class PushApiProvider implements ProviderFactory {
    public static PushApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideShopApiService(retrofit));
    }
}
