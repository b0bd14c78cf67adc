/*
 * Supplies the SmsCodeValidator from DependencyModule.provideIdGenerator, which takes no inputs; a
 * null return throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.validation.SmsCodeValidator;

public final class SmsCodeValidatorProvider implements ProviderFactory {
    public static SmsCodeValidator provide(DependencyModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideIdGenerator());
    }
}
