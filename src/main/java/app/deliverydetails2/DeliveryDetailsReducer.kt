/*
 * Folds executor results into delivery-details state; a Site result replaces only url through
 * copy.
 */
package app.deliverydetails2

import store2.Reducer
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore

class DeliveryDetailsReducer : Reducer<DeliveryDetailsStore.State, DeliveryDetailsStoreCreator.Result> {

    override fun DeliveryDetailsStore.State.reduce(result: DeliveryDetailsStoreCreator.Result): DeliveryDetailsStore.State {
        // The when is exhaustive over the sealed Result, so a new subtype needs a branch here.
        return when (result) {
            is DeliveryDetailsStoreCreator.Result.Site -> copy(url = result.url)
        }
    }
}
