/*
 * Returns the QR code dialog store that the passed factory's create call builds.
 */
package app.qrcode

import qrcode.QrCodeDialogStoreFactory
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore

object QrCodeDialogStoreProvider {

    fun createStore(factory: QrCodeDialogStoreFactory): QrCodeDialogStore {
        return factory.create()
    }
}
