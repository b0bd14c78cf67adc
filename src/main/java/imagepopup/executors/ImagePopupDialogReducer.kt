/*
 * Reducer that the image popup dialog store factory passes to the store; it hands back the
 * receiver state itself for every Notice.
 */
package imagepopup.executors

import store2.Reducer
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore

class ImagePopupDialogReducer : Reducer<ImagePopupDialogStore.State, ImagePopupDialogStore.Notice> {

    // No message changes the state.
    override fun ImagePopupDialogStore.State.reduce(msg: ImagePopupDialogStore.Notice): ImagePopupDialogStore.State {
        return this
    }
}
