package app.payment.events

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import d1.wkgbmnqykc_2
import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment

/**
 * The factory is accepted to fit the screen builder's lambda but is not used to create the
 * fragment.
 */
private fun createFragment(fragmentFactory: FragmentFactory): Fragment {
    return GaldeLinFragment.newInstance()
}

fun createZalmeLiaScreen(): wkgbmnqykc_2 {
    return wkgbmnqykc_2.zoijcleaow { fragmentFactory ->
        createFragment(fragmentFactory)
    }
}
