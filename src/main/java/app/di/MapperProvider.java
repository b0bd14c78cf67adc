/*
 * Turns an EvroTorEventsApiService, the type SessionProvider supplies, into a
 * RecommendationRepository in one forwarding call.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.EvroTorEventsApiService;
import app.api2.RecommendationRepository;

/**
 * Builds the RecommendationRepository via RepositoryModule.provideEventsRepository. Its only input
 * is the EvroTorEventsApiService.
 */
public final class MapperProvider implements ProviderFactory {
    public static RecommendationRepository provide(RepositoryModule repositoryModule, EvroTorEventsApiService evroTorEventsApiService) {
        // checkNotNullFromProvides throws NullPointerException if provideEventsRepository returns
        // null, so no null repository is handed out.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideEventsRepository(evroTorEventsApiService));
    }
}
