package specificorderdi;

import ru.caldefen.presentation.screen.specificorder.SpecificOrderFragment;

/**
 * The component Hilt_SpecificOrderFragment casts to before injecting the fragment.
 */
public interface SpecificOrderFragment_GeneratedInjector {
  void inject(SpecificOrderFragment fragment);
}
