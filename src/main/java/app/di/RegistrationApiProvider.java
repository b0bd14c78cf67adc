/*
 * Supplies RegistrationApi from the injected Retrofit via NetworkModule.provideStoreApiService; a
 * null from the module throws NullPointerException rather than being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.RegistrationApi;

public final class RegistrationApiProvider implements ProviderFactory {
    public static RegistrationApi provide(NetworkModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideStoreApiService(retrofit));
    }
}
