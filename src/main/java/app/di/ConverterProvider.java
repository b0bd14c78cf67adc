package app.di;

import app.navigation2.ContainerRegistry;

/**
 * Supplies a ContainerRegistry from RouterHolder.createRouter.
 */
public final class ConverterProvider implements td.iobyxmoadg_2 {
    public static ContainerRegistry provide(RouterHolder routerHolder) {
        return fd.zoijcleaow_2.wkgbmnqykc(routerHolder.createRouter());
    }
}
