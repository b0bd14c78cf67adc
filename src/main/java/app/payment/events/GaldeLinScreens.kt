/*
 * Builds a navigation screen that, when created, makes a new GaldeLinFragment through the private
 * createFragment helper.
 */
package app.payment.events

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment

private fun createFragment(fragmentFactory: FragmentFactory): Fragment {
    return GaldeLinFragment.newInstance()
}

/**
 * Each screen built here creates its fragment through the lambda passed to FragmentScreen.create.
 */
fun createZalmeLiaScreen(): FragmentScreen {
    return FragmentScreen.create { fragmentFactory ->
        createFragment(fragmentFactory)
    }
}
