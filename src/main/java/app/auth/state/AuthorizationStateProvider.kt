package app.auth.state

import di.Provider

interface AuthorizationStateProvider {

    /**
     * Supplies the AuthorizationViewModel through a Provider rather than as a ready instance.
     */
    val state: Provider<AuthorizationViewModel>

}
