package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CartRepository;
import app.api2.ZalmeLiaRepository;
import app.sync.AuthCallback;
import mapper.zalmelia.CartDomainToEntityMapper;
import mapper.zalmelia.CartEntityToDomainMapper;
import mapper.zalmelia.ProductEntityToDomainMapper;

/**
 * Builds the ZalmeLiaRepository via RepositoryModule.provideSydaDorLocalRepository. It takes the
 * app.address4 CartRepository (the scan-and-go cart DAO) rather than the app.api2 one. The three
 * entity mappers and the AuthCallback follow in the module's order.
 */
public final class StoreProvider implements ProviderFactory {
    public static ZalmeLiaRepository provide(RepositoryModule repositoryModule, CartRepository cartRepository, CartEntityToDomainMapper cartMapper, ProductEntityToDomainMapper productMapper, CartDomainToEntityMapper entityMapper, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideSydaDorLocalRepository(cartRepository, cartMapper, productMapper, entityMapper, authCallback));
    }
}
