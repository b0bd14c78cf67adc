package obririx;

import app.rating.comment.Builder;
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment;

/**
 * Sets the injected fields of ObriRixDialogFragment, one static setter per field.
 */
public final class ObriRixDialogFragmentInjector {
  private ObriRixDialogFragmentInjector() {
  }

  public static void injectPresenterFactory(ObriRixDialogFragment instance, Builder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
