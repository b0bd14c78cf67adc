/*
 * Supplies the ProductDetailsResponseTypeAdapter from
 * MoshiModule.provideProductDetailsResponseTypeAdapter, which takes no arguments; a null return is
 * rejected by Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;

public final class ProductDetailsResponseTypeAdapterProvider implements ProviderFactory {
    public static ProductDetailsResponseTypeAdapter provide(MoshiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideProductDetailsResponseTypeAdapter());
    }
}
