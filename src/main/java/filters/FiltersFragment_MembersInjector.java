package filters;

/**
 * Members injector the graph calls for FiltersFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class FiltersFragment_MembersInjector {
  private FiltersFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.filters.FiltersFragment instance, app.filters.FiltersScreenBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
