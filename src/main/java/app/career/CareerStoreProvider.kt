/*
 * Hands CareerStore creation to the given CareerStoreFactory and adds no logic of its own.
 */
package app.career

import career.CareerStoreFactory
import ru.caldefen.domain.feature.career.store.CareerStore

object CareerStoreProvider {

    fun createCareerStore(factory: CareerStoreFactory): CareerStore {
        return factory.createStore()
    }
}
