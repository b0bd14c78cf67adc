/*
 * Builds the CatalogSectionRepository binding by handing both catalog mappers and the ItemDao to
 * RepositoryModule.provideCatalogLocalRepository.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.ItemDao;
import app.api2.CatalogSectionRepository;
import app.catalog.mapping.CatalogSectionEntityMapper;
import app.catalog.mapping.CatalogSectionToEntityMapper;

public final class CatalogLocalRepositoryProvider implements ProviderFactory {
    /**
     * The module method takes the entity mapper first, the to-entity mapper second and the DAO
     * last; a null result throws NullPointerException.
     */
    public static CatalogSectionRepository provide(RepositoryModule module, CatalogSectionEntityMapper entityMapper, CatalogSectionToEntityMapper mapper, ItemDao itemDao) {
        return Preconditions.checkNotNullFromProvides(module.provideCatalogLocalRepository(entityMapper, mapper, itemDao));
    }
}
