package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.OtherApiService;
import app.api2.RateCalculatorService;
import app.dto.RateVariantMapper;
import app.mapper.OrderMapper;

/**
 * Builds the RateCalculatorService via RepositoryModule.provideOtherOrdersRepository. The OtherApiService,
 * OrderMapper and RateVariantMapper are forwarded in this order, matching the module signature.
 */
public final class ListenerProvider implements ProviderFactory {
    public static RateCalculatorService provide(RepositoryModule repositoryModule, OtherApiService otherApiService, OrderMapper orderMapper, RateVariantMapper rateVariantMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideOtherOrdersRepository(otherApiService, orderMapper, rateVariantMapper));
    }
}
