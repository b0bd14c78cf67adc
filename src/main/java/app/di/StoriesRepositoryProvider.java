package app.di;

import app.api.StoriesApi;
import app.api2.StoriesService;
import app.mapper.StoriesMapper;

public final class StoriesRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * Wires the stories API and mapper into the module's repository, which is exposed as
     * StoriesService.
     */
    public static StoriesService provide(RepositoryModule module, StoriesApi api, StoriesMapper mapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideStoriesRepository(api, mapper));
    }
}
