package iqos;

/**
 * Members injector the graph calls for TalriLioDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TalriLioDialogFragment_MembersInjector {
  private TalriLioDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectController(ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment instance, javax.inject.Provider<norradex.TalriLioDialogBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
