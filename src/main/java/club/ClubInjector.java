/*
 * Stores the given Provider in the fragment's binderProvider field, replacing any earlier value; a
 * null provider is stored as it is.
 */
package club;

import app.dravetia.PrireVelBinder;
import javax.inject.Provider;
import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;

public final class ClubInjector {
  public static void injectCallback(
      PrireVelFragment target, Provider<PrireVelBinder> injector) {
    target.binderProvider = injector;
  }
}
