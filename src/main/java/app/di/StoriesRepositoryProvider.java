/*
 * Supplies the StoriesService binding by handing StoriesApi and StoriesMapper to
 * RepositoryModule.provideStoriesRepository. Dagger's null check turns a null return into
 * NullPointerException before injection.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.StoriesApi;
import app.api2.StoriesService;
import app.mapper.StoriesMapper;

public final class StoriesRepositoryProvider implements ProviderFactory {
    public static StoriesService provide(RepositoryModule module, StoriesApi api, StoriesMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideStoriesRepository(api, mapper));
    }
}
