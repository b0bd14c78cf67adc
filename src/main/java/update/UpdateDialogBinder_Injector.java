/*
 * Static setters the graph calls to fill UpdateDialogFragment's binderProvider and imageUtils
 * fields. Each one assigns the field and nothing else.
 */
package update;

import app.deeplink.QrCodeBitmapGenerator;
import javax.inject.Provider;
import ru.caldefen.presentation.dialog.update.UpdateDialogFragment;
import ui.qrcard.UpdateInfo;

/**
 * Sets the injected fields of UpdateDialogFragment, one static setter per field.
 */
public final class UpdateDialogBinder_Injector {
  private UpdateDialogBinder_Injector() {
  }

  /**
   * Only the Provider is stored. The fragment obtains an UpdateInfo through get when it asks for
   * one.
   */
  public static void injectUpdateInfoProvider(UpdateDialogFragment instance, Provider<UpdateInfo> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  public static void injectQrCodeBitmapGenerator(UpdateDialogFragment instance, QrCodeBitmapGenerator imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
