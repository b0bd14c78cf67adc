/*
 * A stateless static provider: the caller passes both the module instance and the Retrofit, and
 * the built API is null-checked before it is returned.
 */
package modules;

import app.api.AuthTokenApi;
import app.di.NetworkModule;
import dagger.internal.Preconditions;
import inject.ProviderFactory;
import retrofit2.Retrofit;

/**
 * Creates the AuthTokenApi from the shared Retrofit through NetworkModule.provideAuthTokenApiService.
 */
public final class AddressServiceProvider_ProvideAddressServiceFactory implements ProviderFactory {
    public static AuthTokenApi provide(NetworkModule module, Retrofit retrofit) {
        // checkNotNullFromProvides throws when the module returns null, so no injected field
        // receives a null API.
        return Preconditions.checkNotNullFromProvides(module.provideAuthTokenApiService(retrofit));
    }
}
