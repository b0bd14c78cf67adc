package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class PurchaseListRepositoryProvider implements Provider
{
    /**
     * Two mappers are involved: the plain one first, then the shared list mapper. Swapping them
     * would still compile only if their types matched, so keep the positions.
     */
    public static app.api2.PurchaseListRepository providePurchaseListRepository(app.di.RepositoryModule instance, app.api.BraroTixApi api, app.mapper.PurchaseListMapper mapper, app.mapper.SharedPurchaseListMapper mapper2) {
        return StoreFactory.create(instance.provideBraroTixRepository(api, mapper, mapper2));
    }
}
