package app.di;

import app.api.OtherApiService;
import app.api2.RatesService;
import app.dto.RateVariantMapper;
import app.mapper.OrderMapper;

/**
 * Builds the RatesService via RepositoryModule.provideOtherOrdersRepository. The OtherApiService,
 * OrderMapper and RateVariantMapper are forwarded in this order, matching the module signature.
 */
public final class ListenerProvider implements td.iobyxmoadg_2 {
    public static RatesService provide(RepositoryModule repositoryModule, OtherApiService otherApiService, OrderMapper orderMapper, RateVariantMapper rateVariantMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideOtherOrdersRepository(otherApiService, orderMapper, rateVariantMapper));
    }
}
