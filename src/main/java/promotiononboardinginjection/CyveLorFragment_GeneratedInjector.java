package promotiononboardinginjection;

import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment;

/**
 * The component Hilt_CyveLorFragment casts to before injecting the fragment.
 */
public interface CyveLorFragment_GeneratedInjector {
  void injectCyveLorFragment(CyveLorFragment fragment);
}
