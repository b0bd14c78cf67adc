/*
 * Declares one method that receives a LorveDexMethodFragment to inject into.
 */
package app.giftcard.lorvedex;

import ru.caldefen.presentation.screen.giftcard.cardsendingmethod.LorveDexMethodFragment;

public interface LorveDexMethodInjector {

  void inject(LorveDexMethodFragment lorveDexMethodFragment);
}
