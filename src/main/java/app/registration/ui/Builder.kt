/*
 * Fluent builder contract: set verification arguments, then build a Screen.
 */
package app.registration.ui

import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs

interface Builder {
    fun setArgs(args: RegistrationVerificationArgs): Builder
    fun build(): Screen
}
