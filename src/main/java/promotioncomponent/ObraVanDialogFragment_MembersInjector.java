package promotioncomponent;

/**
 * Members injector the graph calls for ObraVanDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ObraVanDialogFragment_MembersInjector {
  private ObraVanDialogFragment_MembersInjector() {
  }

  public static void injectFactory(ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment instance, obravan.ui.DialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectDependency(ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment instance, app.deeplink.QrCodeBitmapGenerator imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
