package optionsinjection;

import ru.caldefen.presentation.screen.options.OptionsFragment;

/**
 * The component Hilt_OptionsFragment casts to before injecting the fragment.
 */
public interface OptionsFragment_GeneratedInjector {
  void injectOptionsFragment(OptionsFragment fragment);
}
