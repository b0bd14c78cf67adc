/*
 * Returns a TextPopupDialogStore produced by the given factory's create call, with no extra setup,
 * caching or state of its own.
 */
package textpopup

import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore
import app.textpopup.store.TextPopupDialogStoreProvider as TextPopupDialogStoreFactory

object TextPopupDialogStoreProvider {

    fun createStore(factory: TextPopupDialogStoreFactory): TextPopupDialogStore {
        return factory.create()
    }
}
