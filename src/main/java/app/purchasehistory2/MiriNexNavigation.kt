/*
 * Wraps the MiriNex screen as a FragmentScreen whose creation callback builds a MiriNexFragment
 * from the given args through newInstance.
 */
package app.purchasehistory2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.presentation.screen.mirinex.MiriNexFragment
import app.navigation3.FragmentScreen

private fun MiriNexFragmentFactory(args: MiriNexArgs, host: FragmentFactory): Fragment {
    return MiriNexFragment.newInstance(args)
}

fun MiriNexFragmentScreen(args: MiriNexArgs): FragmentScreen = FragmentScreen.create { host ->
    MiriNexFragmentFactory(args, host)
}
