package modules;

import app.sync.AuthCallback;
import dagger.internal.Preconditions;
import inject.ProviderFactory;

/**
 * Supplies the birthday validator from DependencyModule.provideLocationTracker, which reports to the
 * given auth callback.
 */
public final class AuthCallbackProvider implements ProviderFactory {
    public static app.validation.BirthdayValidator provide(app.di.DependencyModule instance, AuthCallback logger) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationTracker(logger));
    }
}
