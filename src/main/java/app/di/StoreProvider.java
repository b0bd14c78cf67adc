package app.di;

import app.address4.CartRepository;
import app.api2.ZalmeLiaRepository;
import app.sync.AuthCallback;
import zalmelia.SydaDorDao;
import zalmelia.SydaDorMapper;
import zalmelia.SydaDorSettings;

/**
 * Builds the ZalmeLiaRepository via RepositoryModule.provideSydaDorLocalRepository. It takes the
 * app.address4 CartRepository rather than the app.api2 one. The DAO, mapper, settings and
 * AuthCallback follow in the module's order.
 */
public final class StoreProvider implements td.iobyxmoadg_2 {
    public static ZalmeLiaRepository provide(RepositoryModule repositoryModule, CartRepository cartRepository, SydaDorDao sydaDorDao, SydaDorMapper sydaDorMapper, SydaDorSettings sydaDorSettings, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideSydaDorLocalRepository(cartRepository, sydaDorDao, sydaDorMapper, sydaDorSettings, authCallback));
    }
}
