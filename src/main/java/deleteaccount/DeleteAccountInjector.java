package deleteaccount;

/**
 * Members injector the graph calls for DeleteAccountFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DeleteAccountInjector {
  private DeleteAccountInjector() {
  }

  public static void injectFactory(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, javax.inject.Provider<app.dialog2.DeleteAccountBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  public static void injectDependency(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, app.bridge.DeepLinkHandler smsRetrievedUtils) {
    instance.smsRetrievedUtils = smsRetrievedUtils;
  }

  public static void injectService(ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment instance, app.sync.AuthCallback logger) {
    instance.logger = logger;
  }
}
