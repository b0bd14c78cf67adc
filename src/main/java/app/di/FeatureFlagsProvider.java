/*
 * Produces FeatureFlags by passing the ApiService and UserService to the dependency module's
 * provideUserRepository, and throws NullPointerException if that call returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class FeatureFlagsProvider implements ProviderFactory
{
    public static app.sdk.bridge.FeatureFlags provideFeatureFlags(app.di.DependencyModule instance, app.api2.ApiService service, app.api2.UserService service2) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(service, service2));
    }
}
