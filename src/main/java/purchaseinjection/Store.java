package purchaseinjection;

import ru.caldefen.presentation.screen.mirinex.MiriNexFragment;

/**
 * The component Hilt_MiriNexFragment casts to before injecting the fragment.
 */
public interface Store {
  void inject(MiriNexFragment fragment);
}
