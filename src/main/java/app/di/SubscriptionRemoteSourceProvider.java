/*
 * Supplies the SubscriptionService binding from SubscriptionApi and SubscriptionMapper via
 * RepositoryModule.provideSubscriptionRemoteSource. A SubscriptionService is exactly what
 * SubscriptionRepositoryProvider takes as input, and a null result here throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.SubscriptionApi;
import app.api2.SubscriptionService;
import app.mapper.SubscriptionMapper;

public final class SubscriptionRemoteSourceProvider implements ProviderFactory {
    public static SubscriptionService provide(RepositoryModule module, SubscriptionApi api, SubscriptionMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRemoteSource(api, mapper));
    }
}
