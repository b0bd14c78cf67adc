/*
 * Supplies a ContainerRegistry by calling createRouter on the given RouterHolder, rejecting a null
 * result with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.navigation2.ContainerRegistry;

public final class ConverterProvider implements ProviderFactory {
    public static ContainerRegistry provide(RouterHolder routerHolder) {
        return Preconditions.checkNotNullFromProvides(routerHolder.createRouter());
    }
}
