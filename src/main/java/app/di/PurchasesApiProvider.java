package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class PurchasesApiProvider implements Provider
{
    /**
     * The Retrofit-style instance passed in is the only input. The module's method creates the
     * API, and StoreFactory.create wraps it.
     */
    public static app.api.PurchasesApi providePurchasesApi(app.di.NetworkModule instance, ih.pmvmpeiblj_2 retrofit) {
        return StoreFactory.create(instance.provideLocationApiService(retrofit));
    }
}
