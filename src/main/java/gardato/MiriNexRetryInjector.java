package gardato;

/**
 * Members injector the graph calls for MiriNexSuccessRetryFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class MiriNexRetryInjector {
  private MiriNexRetryInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment instance, app.inject.mirinex.MiriNexSuccessRetryComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
