/*
 * Supplies a DeleteAccountService from RepositoryModule.provideDeleteAccountRepository, forwarding
 * the DeleteAccountApiService and DeleteAccountSmsMapper unchanged and in that order.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.DeleteAccountApiService;
import app.api2.DeleteAccountService;
import app.mapper.DeleteAccountSmsMapper;

public final class CallFactoryProvider implements ProviderFactory {
    public static DeleteAccountService provide(RepositoryModule repositoryModule, DeleteAccountApiService deleteAccountApiService, DeleteAccountSmsMapper deleteAccountSmsMapper) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException here,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideDeleteAccountRepository(deleteAccountApiService, deleteAccountSmsMapper));
    }
}
