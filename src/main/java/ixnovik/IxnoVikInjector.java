package ixnovik;

/**
 * Members injector the graph calls for IxnoVikFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class IxnoVikInjector {
  private IxnoVikInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectFactory(ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment instance, javax.inject.Provider<ixnovik.IxnoVikBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
