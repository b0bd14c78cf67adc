/*
 * Hands store creation to the given factory and returns its store unchanged.
 */
package app.choosesort

import belmetia.BelmeTiaStoreFactory
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore

object ChooseSortStoreHolder {

    fun createStore(factory: BelmeTiaStoreFactory): BelmeTiaStore {
        return factory.create()
    }

}
