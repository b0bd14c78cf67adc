/*
 * Supplies a UriPickerLauncher by passing the AuthCallback to ServiceModule.createEventBus;
 * Dagger's checkNotNullFromProvides throws a NullPointerException if that method returns null.
 */
package app.scanner;

import app.bridge.UriPickerLauncher;
import app.sync.AuthCallback;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link UriPickerLauncher} instances built by {@link ServiceModule}.
 */
public final class CacheStoreProvider implements ProviderFactory {
    public static UriPickerLauncher provide(final ServiceModule serviceModule, final AuthCallback reporterSettings) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createEventBus(reporterSettings));
    }
}
