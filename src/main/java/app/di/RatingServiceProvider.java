package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class RatingServiceProvider implements ProviderFactory
{
    /**
     * The mapper goes unchanged to the module's prize raffle repository method. The result is then
     * handed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static app.api2.RatingService provideRatingService(app.di.RepositoryModule instance, app.mapper.LanneTixMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideLanneTixRepository(mapper));
    }
}
