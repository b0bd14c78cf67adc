package jetty;

/**
 * Hands out the screen's provider; app.di2.BaseJetty implements it.
 */
public interface Provider {
    javax.inject.Provider<app.passwordrecovery.verification2.PasswordRecoveryVerificationViewModel> getViewModelProvider();
}
