/*
 * Supplies a PhoneValidator obtained from DependencyModule.provideSystemTimer, which takes no
 * further inputs; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.validation.PhoneValidator;

public final class DispatcherProvider implements ProviderFactory {
    public static PhoneValidator provide(DependencyModule dependencyModule) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideSystemTimer());
    }
}
