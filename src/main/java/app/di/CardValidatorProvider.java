package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class CardValidatorProvider implements Provider
{
    /**
     * Static entry with no state of its own. It takes the task runner from the module and returns
     * whatever StoreFactory.create makes of it.
     */
    public static app.validation.CardValidator provideCardValidator(app.di.DependencyModule instance) {
        return StoreFactory.create(instance.provideTaskRunner());
    }
}
