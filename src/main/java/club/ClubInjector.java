package club;

import di.Provider;
import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;

public final class ClubInjector {
  public static void injectCallback(
      PrireVelFragment target, Provider<ClubBinder> injector) {
    target.binderProvider = injector;
  }
}
