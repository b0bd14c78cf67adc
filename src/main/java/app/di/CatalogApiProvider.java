/*
 * Creates the CatalogApi from a Retrofit instance through the network module's
 * provideLoginApiService. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class CatalogApiProvider implements ProviderFactory
{
    public static app.api.CatalogApi provideCatalogApi(app.di.NetworkModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
    }
}
