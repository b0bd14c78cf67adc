package syvotra;

/**
 * Members injector the graph calls for SyvoTraFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class SyvoTraBuilder_Injector {
  private SyvoTraBuilder_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment instance, purchases.history.SyvoTraComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
