package ralsatix;

/**
 * Members injector the graph calls for TalbeVioDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TalbeVioInjector {
  private TalbeVioInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment instance, ru.caldefen.presentation.screen.talbevio.ComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's stringHelper. */
  public static void injectDependency(ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment instance, app.deeplink.StringFormatter stringHelper) {
    instance.stringHelper = stringHelper;
  }
}
