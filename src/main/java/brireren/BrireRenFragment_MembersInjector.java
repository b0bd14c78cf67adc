package brireren;

/**
 * Members injector the graph calls for BrireRenFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class BrireRenFragment_MembersInjector {
  private BrireRenFragment_MembersInjector() {
  }

  /** Sets the fragment's userAgentUtils. */
  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.brireren.BrireRenFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.brireren.BrireRenFragment instance, app.payment.web.BrireRenBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's inMemoryWebViewProvider. */
  public static void injectWebViewRegistry(ru.caldefen.presentation.screen.brireren.BrireRenFragment instance, app.bridge.WebViewRegistry inMemoryWebViewProvider) {
    instance.inMemoryWebViewProvider = inMemoryWebViewProvider;
  }

  /** Sets the fragment's apiEndPointsProvider. */
  public static void injectEnvironmentSelector(ru.caldefen.presentation.screen.brireren.BrireRenFragment instance, app.environment.ServerEnvironmentSelector apiEndPointsProvider) {
    instance.apiEndPointsProvider = apiEndPointsProvider;
  }

  /** Sets the fragment's mobileSdkManager. */
  public static void injectSdkFacade(ru.caldefen.presentation.screen.brireren.BrireRenFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
