package registration;

import app.signup.Builder;
import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment;

/**
 * Sets the injected fields of RegistrationFragment, one static setter per field.
 */
public final class RegistrationFragmentInjector {
  private RegistrationFragmentInjector() {
  }

  public static void injectPresenterFactory(RegistrationFragment instance, Builder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
