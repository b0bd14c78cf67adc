package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class EmailValidatorProvider implements Provider
{
    /**
     * Module-only input. The validator is the value from the module's provideClock, wrapped by
     * StoreFactory.create.
     */
    public static app.validation.EmailValidator provideEmailValidator(app.di.DependencyModule instance) {
        return StoreFactory.create(instance.provideClock());
    }
}
