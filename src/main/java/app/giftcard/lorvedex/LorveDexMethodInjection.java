/*
 * Static helper that sets the binder provider on a LorveDexMethodFragment.
 */
package app.giftcard.lorvedex;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.giftcard.cardsendingmethod.LorveDexMethodFragment;

public final class LorveDexMethodInjection {

  public static void injectProvider(LorveDexMethodFragment lorveDexMethodFragment,
      Provider<LorveDexMethodBinder> provider) {
    // Replaces any provider set earlier; a null provider is stored as given.
    lorveDexMethodFragment.binderProvider = provider;
  }
}
