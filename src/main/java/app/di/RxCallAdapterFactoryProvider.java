package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class RxCallAdapterFactoryProvider implements Provider
{
    /**
     * Needs only the network module. The adapter factory it returns comes from the module and
     * passes through StoreFactory.create unchanged in type.
     */
    public static ih.nufgyqmvbu_2.iobyxmoadg_2 provideRxCallAdapterFactory(app.di.NetworkModule instance) {
        return StoreFactory.create(instance.provideRxCallAdapterFactory());
    }
}
