package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ReferenceDataServiceProvider implements Provider
{
    /**
     * The push API and push mapper go to the module's push repository method. The same PushApi
     * type also feeds the coupon category provider.
     */
    public static app.api2.ReferenceDataService provideReferenceDataService(app.di.RepositoryModule instance, app.api.PushApi api, app.mapper.PushMapper mapper) {
        return StoreFactory.create(instance.providePushRepository(api, mapper));
    }
}
