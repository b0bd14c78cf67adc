package app.di;

import app.api.SubscriptionApi;
import app.api2.SubscriptionService;
import app.mapper.SubscriptionMapper;

public final class SubscriptionRemoteSourceProvider implements td.iobyxmoadg_2 {
    /**
     * This result is the input SubscriptionRepositoryProvider needs; changing its type affects
     * that provider too.
     */
    public static SubscriptionService provide(RepositoryModule module, SubscriptionApi api, SubscriptionMapper mapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideSubscriptionRemoteSource(api, mapper));
    }
}
