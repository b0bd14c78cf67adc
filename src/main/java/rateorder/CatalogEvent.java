package rateorder;

import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment;

/**
 * The component Hilt_RateOrderSuccessFragment casts to before injecting the fragment.
 */
public interface CatalogEvent {
  void inject(RateOrderSuccessFragment fragment);
}
