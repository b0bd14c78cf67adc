package trackingorder;

/**
 * Members injector the graph calls for TrackingOrderFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TrackingOrderFragment_Injector {
  private TrackingOrderFragment_Injector() {
  }

  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  public static void injectPresenterFactory(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.tracking.TrackingOrderBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectSdkFacade(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
