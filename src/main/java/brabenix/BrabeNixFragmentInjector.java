package brabenix;

import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment;
import valtevex.BrabeNixBuilder;

/**
 * Sets the injected fields of BrabeNixFragment, one static setter per field.
 */
public final class BrabeNixFragmentInjector {
  private BrabeNixFragmentInjector() {
  }

  public static void injectPresenterFactory(BrabeNixFragment instance, BrabeNixBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
