package renronix;

import ru.caldefen.presentation.dialog.renronix.RenroNixDialogFragment;

/**
 * Sets the injected fields of RenroNixDialogFragment, one static setter per field.
 */
public final class RenroNixDialogBuilder_Injector {
  private RenroNixDialogBuilder_Injector() {
  }

  public static void injectPresenterFactory(RenroNixDialogFragment instance, RenroNixBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
