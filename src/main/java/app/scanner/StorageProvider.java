package app.scanner;

import app.frame.FrameProcessor;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link FrameProcessor} instances built by {@link ServiceModule}.
 */
public final class StorageProvider implements ProviderFactory {
    /**
     * Needs only the module; the result of createFrameProcessor is passed through
     * StoreFactory.create.
     */
    public static FrameProcessor provide(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createFrameProcessor());
    }
}
