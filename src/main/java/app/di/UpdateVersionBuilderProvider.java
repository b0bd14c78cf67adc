/*
 * Supplies an UpdateVersion.UpdateVersionBuilder from DependencyModule.provideTracer, which takes
 * no inputs, and rejects a null return with Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.update.UpdateVersion;

public final class UpdateVersionBuilderProvider implements ProviderFactory {
    public static UpdateVersion.UpdateVersionBuilder provide(DependencyModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTracer());
    }
}
