package rateorderdialog;

import rateorder2.RateOrderBuilder;
import ru.caldefen.presentation.dialog.rateorder.RateOrderDialogFragment;

/**
 * Sets the injected fields of RateOrderDialogFragment, one static setter per field.
 */
public final class RateOrderDialogBinder_Injector {
  private RateOrderDialogBinder_Injector() {
  }

  public static void injectPresenterFactory(RateOrderDialogFragment instance, RateOrderBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
