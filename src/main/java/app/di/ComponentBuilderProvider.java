/*
 * Supplies a ProductRepository by handing a CatalogApi and five mappers to
 * RepositoryModule.provideCatalogRepository. That module method does the construction, while this
 * class holds no state and only forwards through one static method.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CatalogApi;
import app.api2.ProductRepository;
import app.dto.FilterSectionMapper;
import app.mapper.BrandsMapper;
import app.mapper.CatalogSectionMapper;
import app.mapper.CatalogProductMapper;
import orderedit.mapper.GalbeRenResponseMapper;

public final class ComponentBuilderProvider implements ProviderFactory {
    /**
     * Arguments are passed by position, so the order catalogApi, brandsMapper,
     * catalogSectionMapper, productMapper2, filterSectionMapper, galbeRenResponseMapper must match
     * the module method's parameters.
     */
    public static ProductRepository provide(RepositoryModule repositoryModule, CatalogApi catalogApi, BrandsMapper brandsMapper, CatalogSectionMapper catalogSectionMapper, CatalogProductMapper productMapper2, FilterSectionMapper filterSectionMapper, GalbeRenResponseMapper galbeRenResponseMapper) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideCatalogRepository(catalogApi, brandsMapper, catalogSectionMapper, productMapper2, filterSectionMapper, galbeRenResponseMapper));
    }
}
