package deleteaccount;

/**
 * Members injector the graph calls for DeleteAccountFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DeleteAccountInjector {
  private DeleteAccountInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectFactory(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, javax.inject.Provider<app.dialog2.DeleteAccountBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  /** Sets the fragment's smsRetrievedUtils. */
  public static void injectDependency(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, app.bridge.DeepLinkHandler smsRetrievedUtils) {
    instance.smsRetrievedUtils = smsRetrievedUtils;
  }

  /** Sets the fragment's logger. */
  public static void injectService(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, app.sync.AuthCallback logger) {
    instance.logger = logger;
  }
}
