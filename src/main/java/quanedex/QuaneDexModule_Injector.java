package quanedex;

/**
 * Members injector the graph calls for QuaneDexFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class QuaneDexModule_Injector {
  private QuaneDexModule_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.quanedex.QuaneDexFragment instance, app.lanrovex.QuaneDexBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
