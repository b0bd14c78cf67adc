/*
 * Builds a navigation FragmentScreen whose factory creates LoginFragment with the given args,
 * defaulting to LoginArgs().
 */
package app.login.state

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.presentation.screen.auth.login.LoginFragment

fun createScreen(
    args: LoginArgs = LoginArgs()
): FragmentScreen {
    return FragmentScreen.create {
        LoginFragment.newInstance(args)
    }
}
