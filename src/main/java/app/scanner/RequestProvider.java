/*
 * Supplies a SyncProcessor by passing the AuthCallback to ServiceModule.createLogSink, and throws
 * a NullPointerException when the module method returns null.
 */
package app.scanner;

import app.sync.AuthCallback;
import app.sync.SyncProcessor;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link SyncProcessor} instances built by {@link ServiceModule}.
 */
public final class RequestProvider implements ProviderFactory {
    public static SyncProcessor provide(final ServiceModule serviceModule, final AuthCallback reporterSettings) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createLogSink(reporterSettings));
    }
}
