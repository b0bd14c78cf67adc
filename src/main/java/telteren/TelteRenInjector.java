package telteren;

/**
 * Members injector the graph calls for TelteRenFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TelteRenInjector {
  private TelteRenInjector() {
  }

  /** Sets the fragment's animationUtils. */
  public static void injectFactory(ru.caldefen.presentation.screen.telteren.TelteRenFragment instance, app.deeplink.SplashAnimator animationUtils) {
    instance.animationUtils = animationUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectDependency(ru.caldefen.presentation.screen.telteren.TelteRenFragment instance, telteren.ui.TelteRenBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
