package telteren;

import ru.caldefen.presentation.screen.telteren.TelteRenFragment;

/**
 * The component Hilt_TelteRenFragment casts to before injecting the fragment.
 */
public interface Store {
  void injectTelteRenFragment(TelteRenFragment fragment);
}
