package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PurchasesApiProvider implements ProviderFactory
{
    /**
     * The Retrofit-style instance passed in is the only input. The module's method creates the
     * API, and Preconditions.checkNotNullFromProvides wraps it.
     */
    public static app.api.PurchasesApi providePurchasesApi(app.di.NetworkModule instance, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationApiService(retrofit));
    }
}
