package app.di;

import app.sms.SmsCodeValidator;

public final class SmsCodeValidatorProvider implements td.iobyxmoadg_2 {
    /**
     * Takes only the module, so the module alone decides how the result is built.
     */
    public static SmsCodeValidator provide(DependencyModule module) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideIdGenerator());
    }
}
