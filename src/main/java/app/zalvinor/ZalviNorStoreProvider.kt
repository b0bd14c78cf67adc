/*
 * Hands store creation to the given ZalviNorStoreFactory and returns the dialog store it builds,
 * with no added state handling.
 */
package app.zalvinor

import zalvinor.store.ZalviNorStoreFactory
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore

object ZalviNorStoreProvider {

    fun createStore(
        factory: ZalviNorStoreFactory
    ): ZalviNorDialogStore {
        return factory.createStore()
    }
}
