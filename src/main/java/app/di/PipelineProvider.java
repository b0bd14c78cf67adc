/*
 * Supplies a CartRepository from RepositoryModule.provideBasketRepository, passing along the
 * CartApi, a request mapper, a cart mapper, a CartWarningSelector and an ErrorResponseMapper.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.CartApi;
import app.api2.CartRepository;
import app.dto.CartRequestMapper;
import app.mapper.CartMapper;
import app.remote.config.ErrorResponseMapper;
import app.warning.CartWarningSelector;

public final class PipelineProvider implements ProviderFactory {
    /**
     * All five inputs are forwarded unchanged in the module's order; a null repository from the
     * module throws NullPointerException.
     */
    public static CartRepository provide(RepositoryModule repositoryModule, CartApi cartApi, CartRequestMapper cartRequestMapper, CartMapper cartMapper, CartWarningSelector cartWarningSelector, ErrorResponseMapper errorResponseMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideBasketRepository(cartApi, cartRequestMapper, cartMapper, cartWarningSelector, errorResponseMapper));
    }
}
