package authorizationinjection;

import ru.caldefen.presentation.screen.auth.authorization.AuthorizationFragment;

/**
 * Injects the phone-authorization screen; the Hilt component that holds the fragment implements it.
 */
public interface AuthorizationFragmentInjector {
    void injectAuthorizationFragment(AuthorizationFragment fragment);
}
