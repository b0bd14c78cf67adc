package app.scanner;

import app.bridge.ActivityStringLauncher;
import inject.ProviderFactory;
import provision.StoreFactory;

/**
 * Factory for {@link ActivityStringLauncher} instances built by {@link ServiceModule}.
 */
public final class CacheWriterProvider implements ProviderFactory {
    /**
     * Needs only the module. Each call runs createSessionStore again, and nothing is cached here.
     */
    public static ActivityStringLauncher provide(final ServiceModule serviceModule) {
        return StoreFactory.create(serviceModule.createSessionStore());
    }
}
