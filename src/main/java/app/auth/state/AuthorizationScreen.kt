/*
 * Builds a navigation screen whose factory creates the authorization fragment with the given args,
 * defaulting to fresh AuthorizationArgs.
 */
package app.auth.state

import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.presentation.screen.auth.authorization.AuthorizationFragment
import app.navigation3.FragmentScreen

fun create(args: AuthorizationArgs = AuthorizationArgs()): FragmentScreen {
    return FragmentScreen.create {
        AuthorizationFragment.newInstance(args)
    }
}
