package app.di;

import app.api.ZalmeLiaApi;
import app.api2.ProductService;
import app.dto.MarkCodeMapper;
import app.mapper.ZalmeLiaMapper;

/**
 * Builds the ProductService via RepositoryModule.provideZalmeLiaRepository. The ZalmeLiaApi,
 * ZalmeLiaMapper and MarkCodeMapper are forwarded in this order, matching the module signature.
 */
public final class ResultMapperProvider implements td.iobyxmoadg_2 {
    public static ProductService provide(RepositoryModule repositoryModule, ZalmeLiaApi zalmeLiaApi, ZalmeLiaMapper zalmeLiaMapper, MarkCodeMapper markCodeMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideZalmeLiaRepository(zalmeLiaApi, zalmeLiaMapper, markCodeMapper));
    }
}
