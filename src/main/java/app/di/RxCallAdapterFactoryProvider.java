package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class RxCallAdapterFactoryProvider implements ProviderFactory
{
    /**
     * Needs only the network module. The adapter factory it returns comes from the module and
     * passes through Preconditions.checkNotNullFromProvides unchanged in type.
     */
    public static retrofit2.Converter.Factory provideRxCallAdapterFactory(app.di.NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRxCallAdapterFactory());
    }
}
