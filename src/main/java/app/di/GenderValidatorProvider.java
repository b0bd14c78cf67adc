/*
 * Obtains a GenderValidator from the dependency module's provideSettingsRepository for the given
 * Context. A null result causes NullPointerException instead of injection.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class GenderValidatorProvider implements ProviderFactory
{
    public static app.validation.GenderValidator provideGenderValidator(app.di.DependencyModule instance, android.content.Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(context));
    }
}
