/*
 * Builds the navigation screen for account deletion by wrapping a DeleteAccountFragment creator in
 * a FragmentScreen.
 */
package app.dialog2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.Creator
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment

private fun createFragment(factory: FragmentFactory): Fragment {
    return DeleteAccountFragment.newInstance()
}

fun deleteAccountScreen(): FragmentScreen {
    // The fragment is not built here; Creator holds a reference to createFragment.
    return FragmentScreen.create(fragmentCreator = Creator(::createFragment))
}
