package qrcodedialog;

import ru.caldefen.presentation.dialog.qrcode.QrCodeDialogFragment;

/**
 * Injects the QR code dialog; the Hilt component that holds the dialog implements it.
 */
public interface QrCodeDialogFragment_GeneratedInjector {
    void inject(QrCodeDialogFragment fragment);
}
