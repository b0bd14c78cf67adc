package app.login.state

import di.Provider

/**
 * Callers reach LoginViewModel through this Provider, not as a direct instance.
 */
interface LoginComponentProvider {
    val component: Provider<LoginViewModel>
}
