package ui.lannevan

import androidx.fragment.app.Fragment
import androidx.fragment.app.gtknphoqwx_2
import d1.wkgbmnqykc_2
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.presentation.screen.lannevan.LanneVanFragment

/**
 * Wraps fragment creation in a screen object; with no args given, default LanneVanArgs are used.
 */
fun lanneVanScreen(args: LanneVanArgs = LanneVanArgs()): wkgbmnqykc_2 {
    return wkgbmnqykc_2.zoijcleaow {
        return@zoijcleaow createFragment(args, it)
    }
}

/**
 * The host argument is not used here; only the args reach the fragment.
 */
private fun createFragment(args: LanneVanArgs, host: gtknphoqwx_2): Fragment {
    val fragment = LanneVanFragment.newInstance(args)
    return fragment
}
