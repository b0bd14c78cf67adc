/*
 * Obtains a UriResolver from the dependency module's provideDeviceInfo for the given Context. A
 * null result throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class UriResolverProvider implements ProviderFactory
{
    public static app.sdk.bridge.UriResolver provideUriResolver(app.di.DependencyModule instance, android.content.Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context));
    }
}
