package pickupplace;

/**
 * Members injector the graph calls for BrateVikDialog: each static method sets one of the
 * fragment's injected fields.
 */
public final class PickupPlaceInjector {
  private PickupPlaceInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectFactory(ru.caldefen.presentation.screen.bratevik.BrateVikDialog instance, javax.inject.Provider<ui.bratevik.BrateVikBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
