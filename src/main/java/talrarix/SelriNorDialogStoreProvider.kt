/*
 * Gets the SelriNor dialog store from the app.selrinor provider, imported under an alias so it
 * doesn't clash with this object's name.
 */
package talrarix

import app.selrinor.SelriNorDialogStoreProvider as SelriNorDialogStoreFactory
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore

object SelriNorDialogStoreProvider {
    fun createStore(factory: SelriNorDialogStoreFactory): SelriNorDialogStore {
        return factory.createStore()
    }
}
