/*
 * Supplies a KeyedValueReader by handing the AuthCallback to ServiceModule.createReporter, and
 * throws a NullPointerException if the module method returns null.
 */
package app.scanner;

import app.storage.api.KeyedValueReader;
import app.sync.AuthCallback;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link KeyedValueReader} instances built by {@link ServiceModule}.
 */
public final class DispatcherProvider implements ProviderFactory {
    public static KeyedValueReader provide(final ServiceModule serviceModule, final AuthCallback reporterSettings) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createReporter(reporterSettings));
    }
}
