package mirinex;

/**
 * Members injector the graph calls for MiriNexFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class MiriNexInjector {
  private MiriNexInjector() {
  }

  /** Sets the fragment's stringHelper. */
  public static void injectDependency(ru.caldefen.presentation.screen.mirinex.MiriNexFragment instance, app.deeplink.StringFormatter stringHelper) {
    instance.stringHelper = stringHelper;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.mirinex.MiriNexFragment instance, app.purchasehistory2.MiriNexBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
