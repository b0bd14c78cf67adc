/*
 * Supplies the OrderPickupService binding by passing an IdDao, an OrderRepository and three order
 * mappers to RepositoryModule.provideOrderEditLocalRepository.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.IdDao;
import app.address4.OrderRepository;
import app.api2.OrderPickupService;
import app.mapper4.EditOrderMapper;
import app.mapper4.OrderEditMapper;
import app.mapper4.OrderMapper;

public final class OrderEditLocalRepositoryProvider implements ProviderFactory {
    /**
     * The mappers go in as OrderEditMapper, OrderMapper, then EditOrderMapper, matching the module
     * method's parameter order; a null result throws NullPointerException.
     */
    public static OrderPickupService provide(RepositoryModule module, IdDao dao, OrderRepository repository, OrderEditMapper editMapper, OrderMapper orderMapper, EditOrderMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderEditLocalRepository(dao, repository, editMapper, orderMapper, mapper));
    }
}
