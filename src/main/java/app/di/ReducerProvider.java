package app.di;

import app.api.FutureRetryApi;
import app.api2.WarningService;
import app.mapper.OrderMapper;
import app.remote.config.ErrorResponseMapper;
import cartwarning.CartWarningSelector;

/**
 * Builds the WarningService via RepositoryModule.provideFuturePurchasesRepository. The
 * ErrorResponseMapper precedes the CartWarningSelector here, which is the reverse of
 * PipelineProvider's order, so each provider must keep its own sequence.
 */
public final class ReducerProvider implements td.iobyxmoadg_2 {
    public static WarningService provide(RepositoryModule repositoryModule, FutureRetryApi futureRetryApi, OrderMapper orderMapper, ErrorResponseMapper errorResponseMapper, CartWarningSelector cartWarningSelector) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideFuturePurchasesRepository(futureRetryApi, orderMapper, errorResponseMapper, cartWarningSelector));
    }
}
