/*
 * Creates a RenroNixDialogStore by delegating entirely to the given factory's createStore.
 */
package app.updatedialog

import app.updateapplication.RenroNixStoreFactory
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore

object RenroNixDialogStoreProvider {
    fun createStore(factory: RenroNixStoreFactory): RenroNixDialogStore = factory.createStore()
}
