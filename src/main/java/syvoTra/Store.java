package syvotra;

import ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment;

/**
 * The component Hilt_SyvoTraFragment casts to before injecting the fragment.
 */
public interface Store {
  void inject(SyvoTraFragment fragment);
}
