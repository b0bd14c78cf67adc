package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class UriResolverProvider implements Provider
{
    /**
     * The context goes to the module's device info method. The chat repository provider consumes
     * the result as its URI resolver.
     */
    public static app.sdk.bridge.UriResolver provideUriResolver(app.di.DependencyModule instance, android.content.Context context) {
        return StoreFactory.create(instance.provideDeviceInfo(context));
    }
}
