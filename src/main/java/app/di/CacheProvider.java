/*
 * Supplies an OrderRepository by passing the SbpApi and SbpPaymentMapper to
 * RepositoryModule.provideSbpRepository; if the module returns null, checkNotNullFromProvides
 * throws NullPointerException instead of returning it.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.SbpApi;
import app.api2.OrderRepository;
import app.mapper.SbpPaymentMapper;

public final class CacheProvider implements ProviderFactory {
    public static OrderRepository provide(RepositoryModule repositoryModule, SbpApi sbpApi, SbpPaymentMapper sbpPaymentMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideSbpRepository(sbpApi, sbpPaymentMapper));
    }
}
