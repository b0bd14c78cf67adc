package editorder;

import app.orderedit.OrderEditor;
import ru.caldefen.presentation.screen.editorder.EditOrderFragment;

/**
 * Sets the injected fields of EditOrderFragment, one static setter per field.
 */
public final class EditOrderFragmentInjector {
  private EditOrderFragmentInjector() {
  }

  public static void injectPresenter(EditOrderFragment instance, OrderEditor assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
