package caldefen;

import ru.caldefen.presentation.screen.caldefen.CaldeFenFragment;

/**
 * Implemented by the Hilt component that injects the home screen fragment.
 */
public interface CaldeFenFragmentInjector {
  void showCaldeFen(CaldeFenFragment fragment);
}
