package app.registration.ui;

import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment;

/**
 * Injects the registration-verification screen; the Hilt component that holds the fragment
 * implements it.
 */
public interface RegistrationVerificationComponent {
    void inject(RegistrationVerificationFragment fragment);
}
