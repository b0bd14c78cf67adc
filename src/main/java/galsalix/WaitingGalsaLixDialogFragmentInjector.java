package galsalix;

import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment;
import ui.waitingdialog.ComponentBuilder;

/**
 * Sets the injected fields of WaitingGalsaLixDialogFragment, one static setter per field.
 */
public final class WaitingGalsaLixDialogFragmentInjector {
  private WaitingGalsaLixDialogFragmentInjector() {
  }

  public static void injectPresenterFactory(WaitingGalsaLixDialogFragment instance, ComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
