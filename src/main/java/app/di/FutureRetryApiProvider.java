/*
 * Supplies FutureRetryApi from the injected Retrofit through
 * NetworkModule.provideInventoryApiService, failing with NullPointerException when that method
 * returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.FutureRetryApi;

public final class FutureRetryApiProvider implements ProviderFactory {
    public static FutureRetryApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideInventoryApiService(retrofit));
    }
}
