package ralsatix;

/**
 * Members injector the graph calls for TalbeVioDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TalbeVioInjector {
  private TalbeVioInjector() {
  }

  public static void injectFactory(ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment instance, ru.caldefen.presentation.screen.talbevio.ComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectDependency(ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment instance, app.deeplink.StringFormatter stringHelper) {
    instance.stringHelper = stringHelper;
  }
}
