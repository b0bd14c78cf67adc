package app.di;

import validation.PhoneValidator;

/**
 * Supplies a PhoneValidator from DependencyModule.provideSystemTimer.
 */
public final class DispatcherProvider implements td.iobyxmoadg_2 {
    public static PhoneValidator provide(DependencyModule dependencyModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideSystemTimer());
    }
}
