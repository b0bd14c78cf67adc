package app.di;

import validation.PasswordValidator;

/**
 * Supplies a PasswordValidator from DependencyModule.provideEventSink.
 */
public final class ExecutorProvider implements td.iobyxmoadg_2 {
    public static PasswordValidator provide(DependencyModule dependencyModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideEventSink());
    }
}
