/*
 * Returns the state unchanged for every result, so state only ever holds its initial value.
 */
package qrcode

import store2.Reducer
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore

class QrCodeReducer : Reducer<QrCodeDialogStore.State, QrCodeDialogStore.QrCodeDialogBase> {
    override fun QrCodeDialogStore.State.reduce(result: QrCodeDialogStore.QrCodeDialogBase): QrCodeDialogStore.State =
        this
}
