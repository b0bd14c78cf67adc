package registrationverification;

import app.registration.ui.Builder;
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment;

/**
 * Sets the injected fields of RegistrationVerificationFragment, one static setter per field.
 */
public final class RegistrationVerificationFragmentInjector {
  private RegistrationVerificationFragmentInjector() {
  }

  public static void injectPresenterFactory(RegistrationVerificationFragment instance, Builder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
