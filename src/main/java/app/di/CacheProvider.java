package app.di;

import app.api.SbpApi;
import app.api2.OrderRepository;
import app.mapper.SbpPaymentMapper;

/**
 * Builds the OrderRepository via RepositoryModule.provideSbpRepository. The SbpApi and the
 * SbpPaymentMapper are its only inputs.
 */
public final class CacheProvider implements td.iobyxmoadg_2 {
    public static OrderRepository provide(RepositoryModule repositoryModule, SbpApi sbpApi, SbpPaymentMapper sbpPaymentMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideSbpRepository(sbpApi, sbpPaymentMapper));
    }
}
