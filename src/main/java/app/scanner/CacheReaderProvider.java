package app.scanner;

import app.bridge.DeepLinkHandler;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link DeepLinkHandler} instances built by {@link ServiceModule}.
 */
public final class CacheReaderProvider implements ProviderFactory {
    /**
     * Needs only the module. Each call runs createHistoryStore again, and nothing is cached here.
     */
    public static DeepLinkHandler provide(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createHistoryStore());
    }
}
