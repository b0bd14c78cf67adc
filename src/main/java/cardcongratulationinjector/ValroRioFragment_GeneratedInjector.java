package cardcongratulationinjector;

import ru.caldefen.presentation.screen.giftcard.valrorio.ValroRioFragment;

/**
 * The component Hilt_ValroRioFragment casts to before injecting the fragment.
 */
public interface ValroRioFragment_GeneratedInjector {
  void inject(ValroRioFragment fragment);
}
