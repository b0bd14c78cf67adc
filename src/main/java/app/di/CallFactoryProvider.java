package app.di;

import app.api.DeleteAccountApiService;
import app.api2.DeleteAccountService;
import app.mapper.DeleteAccountSmsMapper;

/**
 * Builds the DeleteAccountService through RepositoryModule.provideDeleteAccountRepository. The API
 * service and the SMS mapper are forwarded in this order.
 */
public final class CallFactoryProvider implements td.iobyxmoadg_2 {
    public static DeleteAccountService provide(RepositoryModule repositoryModule, DeleteAccountApiService deleteAccountApiService, DeleteAccountSmsMapper deleteAccountSmsMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideDeleteAccountRepository(deleteAccountApiService, deleteAccountSmsMapper));
    }
}
