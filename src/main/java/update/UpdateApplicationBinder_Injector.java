package update;

import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment;
import ui.qrcard.UpdateCallbackMarker;

/**
 * Sets the injected fields of UpdateApplicationDialogFragment, one static setter per field.
 */
public final class UpdateApplicationBinder_Injector {
  private UpdateApplicationBinder_Injector() {
  }

  public static void injectUpdateCallback(UpdateApplicationDialogFragment instance, UpdateCallbackMarker assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
