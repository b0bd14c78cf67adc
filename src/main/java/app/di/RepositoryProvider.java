/*
 * Supplies a CartService from RepositoryModule.provideCartLocalRepository, combining a
 * CartEntityDao with mappers for both directions between entity and cart.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CartEntityDao;
import app.api2.CartService;
import app.cart.mapping2.CartToEntityMapper;
import app.cart.mapping2.EntityToCartMapper;

public final class RepositoryProvider implements ProviderFactory {
    /**
     * The arguments are forwarded in the module's order, with EntityToCartMapper before
     * CartToEntityMapper; a null result throws NullPointerException.
     */
    public static CartService provide(RepositoryModule repositoryModule, CartEntityDao cartEntityDao, EntityToCartMapper entityToCartMapper, CartToEntityMapper cartToEntityMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideCartLocalRepository(cartEntityDao, entityToCartMapper, cartToEntityMapper));
    }
}
