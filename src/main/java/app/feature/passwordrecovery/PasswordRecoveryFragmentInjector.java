package app.feature.passwordrecovery;

import ru.caldefen.presentation.screen.passwordrecovery.PasswordRecoveryFragment;

/**
 * Injects the password recovery screen; the Hilt component that holds the fragment implements it.
 */
public interface PasswordRecoveryFragmentInjector {
    void inject(PasswordRecoveryFragment fragment);
}
