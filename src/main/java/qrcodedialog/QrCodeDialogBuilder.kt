/*
 * Fluent builder: pass QrCodeArgs through withArgs, then call build to get the screen.
 */
package qrcodedialog

import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs

interface QrCodeDialogBuilder {
    fun withArgs(args: QrCodeArgs): QrCodeDialogBuilder
    fun build(): QrCodeDialogScreen
}
