/*
 * Supplies the ProductsResponseTypeAdapter from MoshiModule.provideProductsResponseTypeAdapter,
 * which needs no inputs; a null result throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;

public final class ProductsAdapterProvider implements ProviderFactory {
    public static ProductsResponseTypeAdapter provide(MoshiModule moshiModule) {
        return Preconditions.checkNotNullFromProvides(moshiModule.provideProductsResponseTypeAdapter());
    }
}
