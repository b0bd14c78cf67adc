/*
 * Assembles OrderRepository2 by forwarding the order API service and six helpers to the repository
 * module's provideOrderRepository in this order: the order mapper, edit request mapper, status
 * mapper, warning selector, edit mapper and error response mapper. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class OrderRepositoryProvider implements ProviderFactory
{
    public static app.api2.OrderRepository2 provideOrderRepository(app.di.RepositoryModule instance, app.api.OrderApiService service, app.mapper.OrderMapper mapper, app.dto.OrderEditRequestMapper orderEditRequestMapper, mapper.orderstatus.OrderStatusMapper orderStatusMapper, app.warning.WarningSelector selector, app.mapper.orderedit.OrderEditMapper orderEditMapper, app.remote.config.ErrorResponseMapper errorResponseMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(service, mapper, orderEditRequestMapper, orderStatusMapper, selector, orderEditMapper, errorResponseMapper));
    }
}
