package app.feature.passwordrecovery

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.presentation.screen.passwordrecovery.PasswordRecoveryFragment

/**
 * Fragment creation sits in the lambda given to FragmentScreen.create; args pass through unchanged.
 */
fun createScreen(args: PasswordRecoveryArgs) = FragmentScreen.create {
    PasswordRecoveryFragment.newInstance(args)
}
