/*
 * Supplies a javax.inject Provider from which QrCodeDialogBinder instances are obtained.
 */
package qrcodedialog

import javax.inject.Provider

internal interface QrCodeDialogBinderProvider {
    fun getBinder(): Provider<QrCodeDialogBinder>
}
