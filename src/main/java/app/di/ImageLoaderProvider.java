package app.di;

import app.sync.AuthCallback;
import di.FrameProcessor;

/**
 * Supplies an AuthCallback from DependencyModule.provideErrorLogger. The FrameProcessor is its
 * only input.
 */
public final class ImageLoaderProvider implements td.iobyxmoadg_2 {
    public static AuthCallback provide(DependencyModule dependencyModule, FrameProcessor frameProcessor) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideErrorLogger(frameProcessor));
    }
}
