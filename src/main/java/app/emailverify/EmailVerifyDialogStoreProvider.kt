/*
 * Returns whatever store the given factory's create call builds, adding no configuration of its
 * own.
 */
package app.emailverify

import app.emailverify.dialog.EmailVerifyDialogStoreFactory
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore

object EmailVerifyDialogStoreProvider {

    fun createStore(factory: EmailVerifyDialogStoreFactory): EmailVerifyDialogStore {
        return factory.create()
    }
}
