package app.di;

import app.api.CatalogApi;
import app.api2.DeliveryOptionsService;
import app.mapper.ProductMapper;

/**
 * Builds the DeliveryOptionsService via RepositoryModule.provideEvroTorRepository. The
 * CatalogApi and the ProductMapper are forwarded in this order.
 */
public final class ViewModelProvider implements td.iobyxmoadg_2 {
    public static DeliveryOptionsService provide(RepositoryModule repositoryModule, CatalogApi catalogApi, ProductMapper productMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideEvroTorRepository(catalogApi, productMapper));
    }
}
