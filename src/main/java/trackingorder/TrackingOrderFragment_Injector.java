package trackingorder;

/**
 * Members injector the graph calls for TrackingOrderFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TrackingOrderFragment_Injector {
  private TrackingOrderFragment_Injector() {
  }

  /** Sets the fragment's userAgentUtils. */
  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.tracking.TrackingOrderBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's mobileSdkManager. */
  public static void injectSdkFacade(ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
