package cardsendinginjector;

import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;

/**
 * The component Hilt_LorveDexFragment casts to before injecting the fragment.
 */
public interface LorveDexFragment_GeneratedInjector {
  void inject(LorveDexFragment fragment);
}
