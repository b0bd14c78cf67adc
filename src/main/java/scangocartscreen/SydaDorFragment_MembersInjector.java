package scangocartscreen;

/**
 * Members injector the graph calls for SydaDorFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class SydaDorFragment_MembersInjector {
  private SydaDorFragment_MembersInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectController(ru.caldefen.presentation.screen.sydador.SydaDorFragment instance, javax.inject.Provider<app.zalmelia.action.SydaDorViewModel> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
