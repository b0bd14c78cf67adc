package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class FeatureFlagsProvider implements Provider
{
    /**
     * The two services go to the module in order, ApiService first. ApiService is itself produced
     * by the remote config provider below.
     */
    public static app.sdk.bridge.FeatureFlags provideFeatureFlags(app.di.DependencyModule instance, app.api2.ApiService service, app.api2.UserService service2) {
        return StoreFactory.create(instance.provideUserRepository(service, service2));
    }
}
