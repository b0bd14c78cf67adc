/*
 * Declares one callback method that receives a PrireVelFragment.
 */
package club;

import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;

public interface ClubCallback {
  void onClubReady(PrireVelFragment target);
}
