package ui.lannevan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.presentation.screen.lannevan.LanneVanFragment

/**
 * Wraps fragment creation in a screen object; with no args given, default LanneVanArgs are used.
 */
fun lanneVanScreen(args: LanneVanArgs = LanneVanArgs()): FragmentScreen {
    return FragmentScreen.create {
        return@create createFragment(args, it)
    }
}

/**
 * The host argument is not used here; only the args reach the fragment.
 */
private fun createFragment(args: LanneVanArgs, host: FragmentFactory): Fragment {
    return LanneVanFragment.newInstance(args)
}
