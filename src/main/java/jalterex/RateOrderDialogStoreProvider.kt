/*
 * Delegates to the imported app.rateorder class of the same simple name, whose createStore
 * supplies the store.
 */
package jalterex

import app.rateorder.RateOrderDialogStoreProvider
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore

object RateOrderDialogStoreProvider {
    fun createStore(factory: RateOrderDialogStoreProvider): RateOrderDialogStore {
        return factory.createStore()
    }
}
