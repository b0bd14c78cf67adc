/*
 * Supplies a PermissionChecker from DependencyModule.provideConnectivityMonitor, forwarding the
 * Context and the AuthCallback in that order; a null result throws NullPointerException rather
 * than being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;
import app.shop.utils.PermissionChecker;
import app.sync.AuthCallback;

public final class PreferencesProvider implements ProviderFactory {
    public static PermissionChecker provide(DependencyModule dependencyModule, Context context, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideConnectivityMonitor(context, authCallback));
    }
}
