package promotioncomponent;

/**
 * Members injector the graph calls for ObraVanDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ObraVanDialogFragment_MembersInjector {
  private ObraVanDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment instance, obravan.ui.DialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's imageUtils. */
  public static void injectDependency(ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment instance, app.deeplink.QrCodeBitmapGenerator imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
