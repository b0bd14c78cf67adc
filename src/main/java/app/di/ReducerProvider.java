/*
 * Supplies a WarningService from RepositoryModule.provideFuturePurchasesRepository, built from a
 * FutureRetryApi and three helpers.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.FutureRetryApi;
import app.api2.WarningService;
import app.mapper.OrderMapper;
import app.remote.config.ErrorResponseMapper;
import app.warning.CartWarningSelector;

public final class ReducerProvider implements ProviderFactory {
    /**
     * The order here puts ErrorResponseMapper before CartWarningSelector, the reverse of
     * PipelineProvider, and it must match this module method; a null result throws
     * NullPointerException.
     */
    public static WarningService provide(RepositoryModule repositoryModule, FutureRetryApi futureRetryApi, OrderMapper orderMapper, ErrorResponseMapper errorResponseMapper, CartWarningSelector cartWarningSelector) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideFuturePurchasesRepository(futureRetryApi, orderMapper, errorResponseMapper, cartWarningSelector));
    }
}
