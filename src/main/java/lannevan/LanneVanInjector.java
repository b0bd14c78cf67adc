package lannevan;

/**
 * Members injector the graph calls for LanneVanFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class LanneVanInjector {
  private LanneVanInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.lannevan.LanneVanFragment instance, ui.lannevan.LanneVanBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
