/*
 * Supplies OtherApiService through NetworkModule.provideSearchApiService using the given Retrofit;
 * ListenerProvider and ServiceProvider take this type as input, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.OtherApiService;

public final class InteractorProvider implements ProviderFactory {
    public static OtherApiService provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideSearchApiService(retrofit));
    }
}
