/*
 * Assigns the given BraroTixComponentBuilder to the fragment's componentBuilder field without
 * checks.
 */
package ralbera;

import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;

public final class BraroTixInjector {
  public static void injectCallback(
      BraroTixFragment target, BraroTixComponentBuilder injector) {
    target.componentBuilder = injector;
  }
}
