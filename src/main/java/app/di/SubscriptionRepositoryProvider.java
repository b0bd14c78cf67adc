package app.di;

import app.api2.SubscriptionService;
import app.api2.SubscriptionTicketService;

public final class SubscriptionRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * Depends on the SubscriptionService that SubscriptionRemoteSourceProvider produces, so that
     * provider must be resolvable first.
     */
    public static SubscriptionTicketService provide(RepositoryModule module, SubscriptionService service) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideSubscriptionRepository(service));
    }
}
