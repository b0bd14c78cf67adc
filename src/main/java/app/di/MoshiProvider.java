/*
 * Builds a Moshi instance by passing five adapters, UnitJsonAdapter, ProductsResponseTypeAdapter,
 * ProductDetailsResponseTypeAdapter, BrineRaTypeAdapter and JSONObjectAdapter, to the moshi
 * module's provideMoshi in that order. The module decides how they are used. This method only
 * forwards them and throws NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class MoshiProvider implements ProviderFactory
{
    public static com.squareup.moshi.Moshi provideMoshi(app.di.MoshiModule instance, ru.caldefen.data.remote.typeadapters.UnitJsonAdapter unitJsonAdapter, ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter productsResponseTypeAdapter, ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter productDetailsResponseTypeAdapter, ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter brineRaTypeAdapter, ru.caldefen.data.remote.typeadapters.JSONObjectAdapter jSONObjectAdapter) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoshi(unitJsonAdapter, productsResponseTypeAdapter, productDetailsResponseTypeAdapter, brineRaTypeAdapter, jSONObjectAdapter));
    }
}
