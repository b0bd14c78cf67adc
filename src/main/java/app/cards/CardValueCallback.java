/*
 * Declares one callback method that receives a CardValueFragment.
 */
package app.cards;

import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;

public interface CardValueCallback {
  void onCardValueReady(CardValueFragment target);
}
