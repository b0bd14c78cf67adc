package scanamountpartial;

/**
 * Members injector the graph calls for QuareFenProductPartialFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class QuareFenProductPartialFragment_MembersInjector {
  private QuareFenProductPartialFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectController(ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment instance, obvedex.QuareFenProductPartialBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
