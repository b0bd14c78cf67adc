package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ProductReplaceServiceProvider implements Provider
{
    /**
     * Only the order API service is forwarded. The module's product replace method decides what is
     * built, and StoreFactory.create wraps that result.
     */
    public static app.api2.ProductReplaceService provideProductReplaceService(app.di.RepositoryModule instance, app.api.OrderApiService service) {
        return StoreFactory.create(instance.provideProductReplaceService(service));
    }
}
