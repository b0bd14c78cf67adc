package app.feature.passwordrecovery

import app.navigation3.wkgbmnqykc_2
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.presentation.screen.passwordrecovery.PasswordRecoveryFragment

/**
 * Fragment creation sits in the lambda given to zoijcleaow; args pass through unchanged.
 */
fun createScreen(args: PasswordRecoveryArgs) = wkgbmnqykc_2.zoijcleaow {
    PasswordRecoveryFragment.newInstance(args)
}
