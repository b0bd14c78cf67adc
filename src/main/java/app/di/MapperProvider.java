package app.di;

import app.api.EvroTorEventsApiService;
import app.api2.RecommendationRepository;

/**
 * Builds the RecommendationRepository via RepositoryModule.provideEventsRepository. Its only input
 * is the EvroTorEventsApiService.
 */
public final class MapperProvider implements td.iobyxmoadg_2 {
    public static RecommendationRepository provide(RepositoryModule repositoryModule, EvroTorEventsApiService evroTorEventsApiService) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideEventsRepository(evroTorEventsApiService));
    }
}
