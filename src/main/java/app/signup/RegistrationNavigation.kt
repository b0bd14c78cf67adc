/*
 * Builds the FragmentScreen that navigation uses to show registration, creating the fragment from
 * the given args.
 */
package app.signup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment

private fun createFragment(args: RegistrationArgs, factory: FragmentFactory): Fragment {
    return RegistrationFragment.newInstance(args)
}

fun registrationScreen(
    args: RegistrationArgs,
): FragmentScreen {
    // The lambda captures args, so RegistrationFragment is created only when FragmentScreen calls
    // it with a factory.
    return FragmentScreen.create { factory: FragmentFactory ->
        createFragment(args, factory)
    }
}
