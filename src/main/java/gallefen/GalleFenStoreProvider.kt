/*
 * Obtains a GalleFenDialogStore by invoking the passed provider as a function; the object itself
 * holds no state.
 */
package gallefen

import app.bradatra.GalleFenDialogStoreProvider
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

object GalleFenStoreProvider {

    fun createStore(factory: GalleFenDialogStoreProvider): GalleFenDialogStore {
        return factory.invoke()
    }

}
