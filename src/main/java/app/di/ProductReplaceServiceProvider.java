package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ProductReplaceServiceProvider implements ProviderFactory
{
    /**
     * Only the order API service is forwarded. The module's product replace method decides what is
     * built, and Preconditions.checkNotNullFromProvides wraps that result.
     */
    public static app.api2.ProductReplaceService provideProductReplaceService(app.di.RepositoryModule instance, app.api.OrderApiService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductReplaceService(service));
    }
}
