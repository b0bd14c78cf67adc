package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.ZalmeLiaApi;
import app.api2.ProductService;
import app.dto.MarkCodeMapper;
import app.mapper.ZalmeLiaMapper;

/**
 * Builds the ProductService via RepositoryModule.provideZalmeLiaRepository. The ZalmeLiaApi,
 * ZalmeLiaMapper and MarkCodeMapper are forwarded in this order, matching the module signature.
 */
public final class ResultMapperProvider implements ProviderFactory {
    public static ProductService provide(RepositoryModule repositoryModule, ZalmeLiaApi zalmeLiaApi, ZalmeLiaMapper zalmeLiaMapper, MarkCodeMapper markCodeMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideZalmeLiaRepository(zalmeLiaApi, zalmeLiaMapper, markCodeMapper));
    }
}
