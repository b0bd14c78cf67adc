package updatedialog

import app.update.dialog.UpdateDialogStoreProvider
import ru.caldefen.domain.feature.update.store.UpdateDialogStore

object UpdateDialogStoreHolder {

    /**
     * Pure pass-through: store lifetime and any reuse depend only on the given provider.
     */
    fun createStore(factory: UpdateDialogStoreProvider): UpdateDialogStore {
        return factory.createStore()
    }
}
