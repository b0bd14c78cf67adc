/*
 * Assembles the app's Moshi instance from five injected type adapters plus a fresh AdapterFactory,
 * while the other providers create those adapters, three of them with the shared AuthCallback
 * logger. Moshi consults added adapters in the order they were added and before its built-in ones,
 * so this order decides which adapter handles a type that more than one can serve.
 */
package app.di

import adapters.AdapterFactory
import app.sync.AuthCallback
import com.squareup.moshi.Moshi
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter

class MoshiModule {

    fun provideMoshi(
        unitJsonAdapter: UnitJsonAdapter,
        productTypeAdapter: ProductsResponseTypeAdapter,
        productDetailsTypeAdapter: ProductDetailsResponseTypeAdapter,
        brineRaTypeAdapter: BrineRaTypeAdapter,
        jsonObjectAdapter: JSONObjectAdapter
    ): Moshi {
        return Moshi.Builder()
            .add(unitJsonAdapter)
            .add(productTypeAdapter)
            .add(productDetailsTypeAdapter)
            .add(brineRaTypeAdapter)
            .add(jsonObjectAdapter)
            .add(AdapterFactory())
            .build()
    }

    fun provideUnitJsonAdapter(logger: AuthCallback): UnitJsonAdapter {
        return UnitJsonAdapter(logger)
    }

    fun provideProductsResponseTypeAdapter(): ProductsResponseTypeAdapter {
        return ProductsResponseTypeAdapter()
    }

    fun provideProductDetailsResponseTypeAdapter(): ProductDetailsResponseTypeAdapter {
        return ProductDetailsResponseTypeAdapter()
    }

    fun provideBrineRaTypeAdapter(logger: AuthCallback): BrineRaTypeAdapter {
        return BrineRaTypeAdapter(logger)
    }

    fun provideJsonObjectAdapter(logger: AuthCallback): JSONObjectAdapter {
        return JSONObjectAdapter(logger)
    }

    companion object

}
