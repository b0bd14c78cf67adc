/*
 * Builds a PurchaseListRepository from the BraroTix API, the purchase list mapper and the shared
 * purchase list mapper, passed in that order to provideBraroTixRepository. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PurchaseListRepositoryProvider implements ProviderFactory
{
    public static app.api2.PurchaseListRepository provide(app.di.RepositoryModule instance, app.api.BraroTixApi api, app.mapper.PurchaseListMapper mapper, app.mapper.SharedPurchaseListMapper mapper2) {
        return Preconditions.checkNotNullFromProvides(instance.provideBraroTixRepository(api, mapper, mapper2));
    }
}
