package deliverydetails;

/**
 * Members injector the graph calls for DeliveryDetailsFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DeliveryDetailsFragment_Injector {
  private DeliveryDetailsFragment_Injector() {
  }

  public static void injectUserAgentHolder(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  public static void injectPresenterProvider(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, javax.inject.Provider<deliverydetails.DeliveryDetailsBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  public static void injectSdkFacade(ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
