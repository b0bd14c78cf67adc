/*
 * Exposes a javax.inject Provider from which LoginViewModel instances are obtained.
 */
package app.login.state

import javax.inject.Provider

interface LoginComponentProvider {
    val component: Provider<LoginViewModel>
}
