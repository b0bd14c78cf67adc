package deliverydetails;

/**
 * Members injector the graph calls for DeliveryDetailsFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DeliveryDetailsFragment_Injector {
  private DeliveryDetailsFragment_Injector() {
  }

  /** Sets the fragment's userAgentUtils. */
  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  /** Sets the fragment's binderProvider. */
  public static void injectPresenterProvider(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, javax.inject.Provider<deliverydetails.DeliveryDetailsBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  /** Sets the fragment's mobileSdkManager. */
  public static void injectSdkFacade(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
