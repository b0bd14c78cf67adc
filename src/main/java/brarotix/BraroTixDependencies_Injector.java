package brarotix;

/**
 * Members injector the graph calls for BraroTixFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class BraroTixDependencies_Injector {
  private BraroTixDependencies_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.braroTix.BraroTixFragment instance, ralbera.BraroTixComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
