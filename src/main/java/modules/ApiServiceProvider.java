/*
 * Exposes a single static method, so callers need no instance; no result is cached here, so every
 * call goes back to the module.
 */
package modules;

import app.api.ReviewsApi;
import app.di.NetworkModule;
import dagger.internal.Preconditions;
import inject.ProviderFactory;
import retrofit2.Retrofit;

/**
 * Creates the ReviewsApi from the shared Retrofit through NetworkModule.provideReviewsApiService.
 */
public final class ApiServiceProvider implements ProviderFactory {
    public static ReviewsApi provide(NetworkModule module, Retrofit retrofit) {
        // If the module returns null, Dagger's check throws a NullPointerException at this point
        // instead of handing null to injected consumers.
        return Preconditions.checkNotNullFromProvides(module.provideReviewsApiService(retrofit));
    }
}
