package emailverify;

import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment;
import ui.emailverify.EmailVerifyComponentBuilder;

/**
 * Sets the injected fields of EmailVerifyDialogFragment, one static setter per field.
 */
public final class EmailVerifyDialogFragmentInjector {
  private EmailVerifyDialogFragmentInjector() {
  }

  public static void injectPresenterFactory(EmailVerifyDialogFragment instance, EmailVerifyComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
