/*
 * Turns executor results into new career state: a Site result copies the state with its url
 * replaced, leaving the other fields unchanged.
 */
package career

import store2.Reducer
import ru.caldefen.domain.feature.career.store.CareerStore

/**
 * Reducer для CareerStore: обрабатывает StoreDestination и устанавливает URL.
 */
internal class CareerStateReducer : Reducer<CareerStore.State, CareerStoreFactory.StoreDestination> {
    override fun CareerStore.State.reduce(result: CareerStoreFactory.StoreDestination): CareerStore.State {
        // The when covers every subclass of the sealed result type, so a new destination subclass
        // needs a branch here.
        return when (result) {
            is CareerStoreFactory.StoreDestination.Site -> copy(url = result.url)
        }
    }
}
