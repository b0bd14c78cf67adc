package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import qrcodedialog.QrCodeDialogBinderProvider;

/**
 * Component surface for the QR code dialog; the fragment reads its binder provider through QrCodeDialogBinderProvider.
 */
abstract public class QrCodeComponentBase implements GeneratedComponent, QrCodeDialogBinderProvider {
}
