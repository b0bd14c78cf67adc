/*
 * Sets a CardValueFragment's binderProvider field to the given Provider, replacing any earlier
 * value without checks.
 */
package app.cards;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;

public final class CardValueInjector {
  public static void injectCallback(
      CardValueFragment target, Provider<CardValueBinder> injector) {
    target.binderProvider = injector;
  }
}
