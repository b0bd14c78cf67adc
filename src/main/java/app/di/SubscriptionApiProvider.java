/*
 * The static provide method forwards Retrofit to the module's factory; checkNotNullFromProvides
 * throws if it returns null, so callers never get null.
 */
package app.di;

import app.api.SubscriptionApi;
import dagger.internal.Preconditions;
import inject.ProviderFactory;
import retrofit2.Retrofit;

/**
 * Creates the SubscriptionApi from the shared Retrofit through NetworkModule.provideSubscriptionApi.
 */
public final class SubscriptionApiProvider implements ProviderFactory {
    public static SubscriptionApi provide(NetworkModule networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideSubscriptionApi(retrofit));
    }
}
