/*
 * Supplies CardsApi from the injected Retrofit through NetworkModule.provideProfileApiService; a
 * null result throws NullPointerException rather than being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CardsApi;

public final class CardsApiProvider implements ProviderFactory {
    public static CardsApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideProfileApiService(retrofit));
    }
}
