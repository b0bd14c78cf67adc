package redirectpaysuccessinjection;

import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment;

/**
 * The component Hilt_BrabeNixFragment casts to before injecting the fragment.
 */
public interface BrabeNixInjector {
  void mViewModelMap(BrabeNixFragment fragment);
}
