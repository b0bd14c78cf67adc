package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class CatalogApiProvider implements Provider
{
    /**
     * The Retrofit-style instance is the sole input. It has the same type the purchases API
     * provider takes, and the module decides which API it builds.
     */
    public static app.api.CatalogApi provideCatalogApi(app.di.NetworkModule instance, ih.pmvmpeiblj_2 retrofit) {
        return StoreFactory.create(instance.provideLoginApiService(retrofit));
    }
}
