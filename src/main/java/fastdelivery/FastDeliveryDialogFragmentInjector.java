package fastdelivery;

import fastdelivery.dialog2.DialogBuilder;
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment;

/**
 * Sets the injected fields of FastDeliveryDialogFragment, one static setter per field.
 */
public final class FastDeliveryDialogFragmentInjector {
  private FastDeliveryDialogFragmentInjector() {
  }

  public static void injectPresenterFactory(FastDeliveryDialogFragment instance, DialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
