/*
 * Builds the navigation entry for the verification screen. The fragment is created only when
 * FragmentScreen runs the lambda, using default arguments if none are given.
 */
package app.registration.ui

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment

fun screen(args: RegistrationVerificationArgs = RegistrationVerificationArgs()): FragmentScreen{
    return FragmentScreen.create {
        RegistrationVerificationFragment.newInstance(args)
    }
}
