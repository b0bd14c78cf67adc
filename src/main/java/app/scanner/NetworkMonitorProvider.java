package app.scanner;

import auth.SocialAuthProvider;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link SocialAuthProvider} instances built by {@link ServiceModule}.
 */
public final class NetworkMonitorProvider implements ProviderFactory {
    /**
     * Needs only the module; the result of createDisplayConfig is passed through
     * StoreFactory.create.
     */
    public static SocialAuthProvider provide(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createDisplayConfig());
    }
}
