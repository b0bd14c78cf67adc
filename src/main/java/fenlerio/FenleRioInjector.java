package fenlerio;

import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment;

/**
 * The component Hilt_FenleRioFragment casts to before injecting the fragment.
 */
public interface FenleRioInjector {
  void inject(FenleRioFragment fragment);
}
