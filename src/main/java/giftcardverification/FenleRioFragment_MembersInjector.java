package giftcardverification;

/**
 * Members injector the graph calls for FenleRioFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class FenleRioFragment_MembersInjector {
  private FenleRioFragment_MembersInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectController(ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment instance, javax.inject.Provider<giftcard.dataverification.FenleRioBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
