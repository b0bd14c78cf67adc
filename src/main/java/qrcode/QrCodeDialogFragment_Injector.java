/*
 * Writes the graph's QR bitmap generator and dialog builder straight into a QrCodeDialogFragment's
 * fields; the two setters write separate fields, so the order they run in does not matter.
 */
package qrcode;

import app.deeplink.QrCodeBitmapGenerator;
import qrcodedialog.QrCodeDialogBuilder;
import ru.caldefen.presentation.dialog.qrcode.QrCodeDialogFragment;

/**
 * Sets the injected fields of QrCodeDialogFragment, one static setter per field.
 */
public final class QrCodeDialogFragment_Injector {
  private QrCodeDialogFragment_Injector() {
  }

  /**
   * The generator is stored in the field imageUtils, whatever the setter's name suggests.
   */
  public static void injectQrCodeBitmapGenerator(QrCodeDialogFragment instance, QrCodeBitmapGenerator imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectPresenterFactory(QrCodeDialogFragment instance, QrCodeDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
