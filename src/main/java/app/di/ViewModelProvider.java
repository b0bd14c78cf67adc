package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CatalogApi;
import app.api2.DeliveryOptionsService;
import app.mapper.ProductMapper;

/**
 * Builds the DeliveryOptionsService via RepositoryModule.provideEvroTorRepository. The
 * CatalogApi and the ProductMapper are forwarded in this order.
 */
public final class ViewModelProvider implements ProviderFactory {
    public static DeliveryOptionsService provide(RepositoryModule repositoryModule, CatalogApi catalogApi, ProductMapper productMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideEvroTorRepository(catalogApi, productMapper));
    }
}
