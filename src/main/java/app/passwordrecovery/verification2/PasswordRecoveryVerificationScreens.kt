/*
 * Wraps the password recovery verification fragment in a FragmentScreen for navigation.
 * createScreen captures the args in a lambda passed to FragmentScreen.create, and that lambda
 * builds the fragment through newInstance with the same args.
 */
package app.passwordrecovery.verification2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.presentation.screen.passwordrecoveryverification.PasswordRecoveryVerificationFragment

private fun createFragment(args: PasswordRecoveryVerificationArgs, factory: FragmentFactory): Fragment {
    return PasswordRecoveryVerificationFragment.newInstance(args)
}

public fun createScreen(args: PasswordRecoveryVerificationArgs): FragmentScreen {
    return FragmentScreen.create { factory -> createFragment(args, factory) }
}
