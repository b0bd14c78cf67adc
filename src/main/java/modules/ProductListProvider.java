/*
 * A stateless static provider: the caller passes the module together with the order API and the
 * payments mapper, and the module combines them into the payment service.
 */
package modules;

import app.api.OrderApiService;
import app.api2.OrderPaymentService;
import app.di.RepositoryModule;
import app.mapper.OrderPaymentsMapper;
import dagger.internal.Preconditions;
import inject.ProviderFactory;

/**
 * Builds the OrderPaymentService through RepositoryModule.provideOrderPaymentsRepository.
 */
public final class ProductListProvider implements ProviderFactory {
    public static OrderPaymentService provide(RepositoryModule module, OrderApiService orderApiService,
            OrderPaymentsMapper orderPaymentsMapper) {
        // The arguments reach the module in the order they arrive; a null result throws here
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(
                module.provideOrderPaymentsRepository(orderApiService, orderPaymentsMapper));
    }
}
