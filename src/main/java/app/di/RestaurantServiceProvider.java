package app.di;

import app.api.PartnerApiService;
import app.api2.RestaurantService;
import app.mapper.RestaurantMapper;

/**
 * Builds the RestaurantService through RepositoryModule.providePartnersRepository. The API service
 * and the mapper are forwarded in this order.
 */
public final class RestaurantServiceProvider implements td.iobyxmoadg_2 {
    public static RestaurantService provide(RepositoryModule repositoryModule, PartnerApiService partnerApiService, RestaurantMapper restaurantMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.providePartnersRepository(partnerApiService, restaurantMapper));
    }
}
