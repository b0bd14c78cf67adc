package rateorder;

import ru.caldefen.presentation.screen.rateorder.RateOrderFragment;

/**
 * The component Hilt_RateOrderFragment casts to before injecting the fragment.
 */
public interface FavoritesController {
  void inject(RateOrderFragment fragment);
}
