package app.signup;

import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment;

/**
 * Injects the registration screen; the Hilt component that holds the fragment implements it.
 */
public interface RegistrationComponent {
    void inject(RegistrationFragment fragment);
}
