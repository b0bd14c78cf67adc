package partners2

import androidx.fragment.app.Fragment
import androidx.fragment.app.gtknphoqwx_2
import ru.caldefen.presentation.screen.partners.PartnersFragment
import screens.FragmentScreen

/**
 * The argument is ignored, and every call yields a new PartnersFragment with no arguments.
 */
private fun createFragment(arg: gtknphoqwx_2): Fragment {
    return PartnersFragment.newInstance()
}

fun createScreen() = FragmentScreen(fragment = { createFragment(it) })
