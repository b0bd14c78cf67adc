/*
 * Supplies a PasswordValidator obtained from DependencyModule.provideEventSink, which takes no
 * further inputs; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.validation.PasswordValidator;

public final class ExecutorProvider implements ProviderFactory {
    public static PasswordValidator provide(DependencyModule dependencyModule) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideEventSink());
    }
}
