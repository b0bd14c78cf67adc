package echecksdialoginjector;

import ru.caldefen.presentation.screen.priretia.PrireTiaFragment;

/**
 * The component Hilt_PrireTiaFragment casts to before injecting the fragment.
 */
public interface PrireTiaFragmentInjector {
  void inject(PrireTiaFragment fragment);
}
