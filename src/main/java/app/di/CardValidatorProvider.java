package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class CardValidatorProvider implements ProviderFactory
{
    /**
     * Static entry with no state of its own. It takes the task runner from the module and returns
     * whatever Preconditions.checkNotNullFromProvides makes of it.
     */
    public static app.validation.CardValidator provideCardValidator(app.di.DependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaskRunner());
    }
}
