package cardvalue;

import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;

/**
 * The component Hilt_CardValueFragment casts to before injecting the fragment.
 */
public interface CardValueInjector {
  void inject(CardValueFragment fragment);
}
