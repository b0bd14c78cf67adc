/*
 * Declares one callback method that receives a BraroTixFragment.
 */
package ralbera;

import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;

public interface BraroTixCallback {
  void onBraroTixReady(BraroTixFragment target);
}
