package promocode;

/**
 * Members injector the graph calls for PromoCodePopupDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PromoCodeInjector {
  private PromoCodeInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.ads.promocode.PromoCodePopupDialogFragment instance, app.promocode.popup2.PromoCodePopupBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
