package dravito;

/**
 * Members injector the graph calls for DraviToDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DraviToDialogFragment_Injector {
  private DraviToDialogFragment_Injector() {
  }

  /** Sets the fragment's imageUtils. */
  public static void injectQrCodeBitmapGenerator(ru.caldefen.presentation.screen.dravito.DraviToDialogFragment instance, app.deeplink.QrCodeBitmapGenerator imageUtils) {
    instance.imageUtils = imageUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.dravito.DraviToDialogFragment instance, dravito.ComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
