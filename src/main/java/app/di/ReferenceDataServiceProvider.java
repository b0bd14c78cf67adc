/*
 * Produces a ReferenceDataService by passing the push API and push mapper to the repository
 * module's providePushRepository, and throws NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ReferenceDataServiceProvider implements ProviderFactory
{
    public static app.api2.ReferenceDataService provideReferenceDataService(app.di.RepositoryModule instance, app.api.PushApi api, app.mapper.PushMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.providePushRepository(api, mapper));
    }
}
