package app.scanner;

import app.bridge.ActivityStringLauncher;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link ActivityStringLauncher} instances built by {@link ServiceModule}.
 */
public final class CacheWriterProvider implements ProviderFactory {
    /**
     * Needs only the module. Each call runs createSessionStore again, and nothing is cached here.
     */
    public static ActivityStringLauncher provide(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createSessionStore());
    }
}
