package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class EmailValidatorProvider implements ProviderFactory
{
    /**
     * Module-only input. The validator is the value from the module's provideClock, wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static app.validation.EmailValidator provideEmailValidator(app.di.DependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideClock());
    }
}
