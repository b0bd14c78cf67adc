/*
 * Builds a Cicerone fragment screen that opens IxleVelFragment.
 */
package scanner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.presentation.screen.ixlevel.IxleVelFragment

private fun createFragment(params: FragmentFactory): Fragment {
    return IxleVelFragment.newInstance()
}

/**
 * The creator lambda runs whenever the screen is navigated to, producing a new fragment from
 * newInstance each time.
 */
fun screen(): FragmentScreen {
    return FragmentScreen(
        fragmentCreator = { params ->
            createFragment(params)
        }
    )
}
