/*
 * Supplies a RestaurantService from RepositoryModule.providePartnersRepository, forwarding the
 * PartnerApiService and RestaurantMapper in that order; checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.PartnerApiService;
import app.api2.RestaurantService;
import app.mapper.RestaurantMapper;

public final class RestaurantServiceProvider implements ProviderFactory {
    public static RestaurantService provide(RepositoryModule repositoryModule, PartnerApiService partnerApiService, RestaurantMapper restaurantMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.providePartnersRepository(partnerApiService, restaurantMapper));
    }
}
