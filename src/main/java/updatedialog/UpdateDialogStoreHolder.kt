/*
 * Builds an UpdateDialogStore by calling createStore on the given FavoritesController and
 * returning its result.
 */
package updatedialog

import app.update.dialog.FavoritesController
import ru.caldefen.domain.feature.update.store.UpdateDialogStore

object UpdateDialogStoreHolder {

    fun createStore(factory: FavoritesController): UpdateDialogStore {
        return factory.createStore()
    }
}
