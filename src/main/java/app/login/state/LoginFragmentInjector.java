package app.login.state;

import ru.caldefen.presentation.screen.auth.login.LoginFragment;

/**
 * Injects the login screen; the Hilt component that holds the fragment implements it.
 */
public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
