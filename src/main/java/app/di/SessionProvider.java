/*
 * Produces the EvroTorEventsApiService that MapperProvider turns into a RecommendationRepository,
 * using a single call into NetworkModule.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.EvroTorEventsApiService;

/**
 * Supplies EvroTorEventsApiService from NetworkModule.provideContactsApiService, using the
 * given retrofit instance.
 */
public final class SessionProvider implements ProviderFactory {
    public static EvroTorEventsApiService provide(NetworkModule networkModule, retrofit2.Retrofit retrofit) {
        // A null service from the module throws NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(networkModule.provideContactsApiService(retrofit));
    }
}
