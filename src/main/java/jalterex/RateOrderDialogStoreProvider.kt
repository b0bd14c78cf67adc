package jalterex

import rateorder.RateOrderDialogStoreFactory
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore

object RateOrderDialogStoreProvider {
    /**
     * Pure delegation with no state kept between calls here.
     */
    fun createStore(factory: RateOrderDialogStoreFactory): RateOrderDialogStore {
        return factory.create()
    }
}
