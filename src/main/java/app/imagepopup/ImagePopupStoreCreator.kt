/*
 * Builds an image popup dialog store by handing creation entirely to the supplied factory.
 */
package app.imagepopup

import imagepopup.executors.ImagePopupDialogStoreFactory
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore

object ImagePopupStoreCreator {

    fun createStore(factory: ImagePopupDialogStoreFactory): ImagePopupDialogStore {
        return factory.create()
    }
}
