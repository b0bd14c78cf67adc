package legalinformation;

/**
 * Members injector the graph calls for LegalInformationFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class LegalInformationFragment_MembersInjector {
  private LegalInformationFragment_MembersInjector() {
  }

  /** Sets the fragment's userAgentUtils. */
  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  /** Sets the fragment's binderProvider. */
  public static void injectController(ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment instance, javax.inject.Provider<app.legal.injection.LegalInformationBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  /** Sets the fragment's mobileSdkManager. */
  public static void injectSdkFacade(ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
