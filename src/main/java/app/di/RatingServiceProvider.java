package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class RatingServiceProvider implements Provider
{
    /**
     * The mapper goes unchanged to the module's prize raffle repository method. The result is then
     * handed through StoreFactory.create before it is returned.
     */
    public static app.api2.RatingService provideRatingService(app.di.RepositoryModule instance, app.mapper.LanneTixMapper mapper) {
        return StoreFactory.create(instance.provideLanneTixRepository(mapper));
    }
}
