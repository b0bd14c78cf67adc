package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class GenderValidatorProvider implements Provider
{
    /**
     * The context goes to the module's settings repository method. The validator type here must
     * accept what that method returns.
     */
    public static app.validation.GenderValidator provideGenderValidator(app.di.DependencyModule instance, android.content.Context context) {
        return StoreFactory.create(instance.provideSettingsRepository(context));
    }
}
