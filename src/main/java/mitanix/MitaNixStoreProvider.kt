/*
 * Obtains a MitaNixDialogStore by calling create on the given provider; the object itself holds no
 * state or cache.
 */
package mitanix

import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore
import app.mitanix.MitaNixDialogStoreProvider

object MitaNixStoreProvider {

    fun createStore(factory: MitaNixDialogStoreProvider): MitaNixDialogStore {
        return factory.create()
    }

}
