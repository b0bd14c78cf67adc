/*
 * Derives a SubscriptionTicketService from a SubscriptionService by passing it to
 * RepositoryModule.provideSubscriptionRepository; a null result is rejected by Dagger's null
 * check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api2.SubscriptionService;
import app.api2.SubscriptionTicketService;

public final class SubscriptionRepositoryProvider implements ProviderFactory {
    public static SubscriptionTicketService provide(RepositoryModule module, SubscriptionService service) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRepository(service));
    }
}
