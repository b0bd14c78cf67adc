package passwordverification;

import ru.caldefen.presentation.screen.passwordrecoveryverification.PasswordRecoveryVerificationFragment;

/**
 * The component Hilt_PasswordRecoveryVerificationFragment casts to before injecting the fragment.
 */
public interface PasswordRecoveryVerificationScreenComponent {
  void showPasswordRecoveryVerification(PasswordRecoveryVerificationFragment fragment);
}
