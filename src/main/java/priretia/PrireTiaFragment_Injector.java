package priretia;

import elnedor.PrireTiaBinder;
import javax.inject.Provider;
import ru.caldefen.presentation.screen.priretia.PrireTiaFragment;

/**
 * Sets the injected fields of PrireTiaFragment, one static setter per field.
 */
public final class PrireTiaFragment_Injector {
  private PrireTiaFragment_Injector() {
  }

  public static void injectPresenterProvider(PrireTiaFragment instance, Provider<PrireTiaBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
