package app.di;

import app.update.UpdateVersion;

public final class UpdateVersionBuilderProvider implements td.iobyxmoadg_2 {
    /**
     * The builder comes from the module alone; VersionCheckerProvider consumes this builder as an
     * input.
     */
    public static UpdateVersion.UpdateVersionBuilder provide(DependencyModule module) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideTracer());
    }
}
