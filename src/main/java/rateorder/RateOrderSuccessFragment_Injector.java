package rateorder;

import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment;

/**
 * Sets the injected fields of RateOrderSuccessFragment, one static setter per field.
 */
public final class RateOrderSuccessFragment_Injector {
  private RateOrderSuccessFragment_Injector() {
  }

  public static void injectRateOrderSuccessFactory(RateOrderSuccessFragment instance, RateOrderViewModelFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
