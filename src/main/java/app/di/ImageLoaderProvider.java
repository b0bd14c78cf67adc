/*
 * Supplies an AuthCallback from DependencyModule.provideErrorLogger, wrapping the given
 * FrameProcessor; several other providers here take an AuthCallback as input, and a null result
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.sync.AuthCallback;
import app.frame.FrameProcessor;

public final class ImageLoaderProvider implements ProviderFactory {
    public static AuthCallback provide(DependencyModule dependencyModule, FrameProcessor frameProcessor) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideErrorLogger(frameProcessor));
    }
}
