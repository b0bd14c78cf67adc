package rateorder;

import ru.caldefen.presentation.screen.rateorder.RateOrderFragment;

/**
 * Sets the injected fields of RateOrderFragment, one static setter per field.
 */
public final class RateOrderFragment_Injector {
  private RateOrderFragment_Injector() {
  }

  public static void injectRateOrderFactory(RateOrderFragment instance, RateOrderFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
