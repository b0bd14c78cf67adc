/*
 * Supplies CartApi from the given Retrofit via NetworkModule.provideEventApiService, throwing
 * NullPointerException if the module method returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CartApi;

public final class CartApiProvider implements ProviderFactory {
    public static CartApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideEventApiService(retrofit));
    }
}
