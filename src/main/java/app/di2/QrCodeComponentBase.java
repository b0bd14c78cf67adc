package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import qrcodedialog.QrCodeDialogBinderProvider;
import qrcodedialog.QrCodeDialogScreen;

/**
 * Component surface for the QR code dialog, returned by its builder as QrCodeDialogScreen; the fragment reads its binder provider through QrCodeDialogBinderProvider.
 */
abstract public class QrCodeComponentBase implements GeneratedComponent, QrCodeDialogBinderProvider, QrCodeDialogScreen {
}
