/*
 * Exposes an AuthorizationViewModel through a javax.inject Provider, fetched on demand.
 */
package app.auth.state

import javax.inject.Provider

interface AuthorizationStateProvider {

    val state: Provider<AuthorizationViewModel>

}
