package filtersall;

/**
 * Members injector the graph calls for FiltersAllFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class FiltersAllFragment_MembersInjector {
  private FiltersAllFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.filtersall.FiltersAllFragment instance, app.filter.FiltersAllBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
