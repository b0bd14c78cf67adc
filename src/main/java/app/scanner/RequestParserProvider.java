/*
 * Supplies a SessionManager from ServiceModule.createTimerSource, with no other inputs.
 */
package app.scanner;

import app.sync.SessionManager;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

public final class RequestParserProvider implements ProviderFactory {
    public static SessionManager provide(final ServiceModule serviceModule) {
        // A null result throws a NullPointerException from Dagger's Preconditions.
        return Preconditions.checkNotNullFromProvides(serviceModule.createTimerSource());
    }
}
