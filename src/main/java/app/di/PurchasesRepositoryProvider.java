/*
 * Builds a PurchasesRepository by forwarding the PurchasesApi, order mapper, error response mapper
 * and cart warning selector to the repository module's provideSyvoTraRepository in that order. A
 * null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PurchasesRepositoryProvider implements ProviderFactory
{
    public static app.api2.PurchasesRepository providePurchasesRepository(app.di.RepositoryModule instance, app.api.PurchasesApi api, app.mapper.OrderMapper mapper, app.remote.config.ErrorResponseMapper responseMapper, app.warning.CartWarningSelector selector) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyvoTraRepository(api, mapper, responseMapper, selector));
    }
}
