/*
 * Supplies a Provider that yields RegistrationVerificationBinder instances on request.
 */
package app.registration.ui

import javax.inject.Provider

interface ComponentProvider {
    fun component(): Provider<RegistrationVerificationBinder>
}
