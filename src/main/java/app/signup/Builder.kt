/*
 * A fluent builder in which withArgs returns a Builder for chaining and build then produces the
 * RegistrationIntent.
 */
package app.signup

import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs

interface Builder {
    fun build(): RegistrationIntent

    fun withArgs(args: RegistrationArgs): Builder
}
