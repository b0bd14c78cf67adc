package savedcards;

/**
 * Members injector the graph calls for SavedCardsFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class SavedCardsFragment_MembersInjector {
  private SavedCardsFragment_MembersInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectController(ru.caldefen.presentation.screen.savedcards.SavedCardsFragment instance, javax.inject.Provider<app.savedcards3.SavedCardsBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
