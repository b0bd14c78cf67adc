package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.passwordrecovery.verification2.PasswordRecoveryVerificationComponent;
import app.passwordrecovery.verification2.PasswordRecoveryVerificationDependencies;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class PasswordRecoveryVerificationComponentBase implements GeneratedComponent, PasswordRecoveryVerificationComponent, PasswordRecoveryVerificationDependencies {
}
