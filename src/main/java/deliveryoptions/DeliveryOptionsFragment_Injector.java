package deliveryoptions;

/**
 * Members injector the graph calls for DeliveryOptionsFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DeliveryOptionsFragment_Injector {
  private DeliveryOptionsFragment_Injector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectPresenterProvider(ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment instance, javax.inject.Provider<app.effect2.DeliveryOptionsBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
