package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class RequestListenerRegistrarProvider implements ProviderFactory
{
    /**
     * No inputs beyond the module. The registrar is the value from the module's default data
     * store, passed through Preconditions.checkNotNullFromProvides.
     */
    public static app.api2.RequestListenerRegistrar provideRequestListenerRegistrar(app.di.RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultDataStore());
    }
}
