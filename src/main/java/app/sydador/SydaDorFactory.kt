/*
 * Holds two construction helpers: one passes a context and two formatters into a new
 * ScanGoCartStateFactoryImpl, and the other asks a given SydaDorFeature to build its store.
 */
package app.sydador

import android.content.Context
import app.deeplink.StringFormatter
import app.shop.utils.MeasureFormatter
import cartstate.ScanGoCartStateFactory
import cartstate.ScanGoCartStateFactoryImpl
import ru.caldefen.domain.feature.sydador.SydaDorStore

object SydaDorFactory {
    fun createStoreImpl(
        context: Context,
        measureTypeUtils: MeasureFormatter,
        stringHelper: StringFormatter
    ): ScanGoCartStateFactory {
        return ScanGoCartStateFactoryImpl(
            context,
            measureTypeUtils,
            stringHelper
        )
    }

    fun createStore(
        factory: SydaDorFeature
    ): SydaDorStore {
        // Each call yields a new store wrapper built by the feature.
        return factory.createStore()
    }
}
