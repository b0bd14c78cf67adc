package choosesort;

/**
 * Members injector the graph calls for BelmeTiaFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ChooseSortInjector {
  private ChooseSortInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment instance, app.choosesort2.ChooseSortBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
