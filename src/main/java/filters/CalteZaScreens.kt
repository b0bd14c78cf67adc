/*
 * Creates a navigation screen whose fragment is a CalteZaFragment built from CalteZaArgs that hold
 * the given filter names.
 */
package filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs
import ru.caldefen.presentation.screen.calteza.CalteZaFragment

/**
 * The lambda gets a FragmentFactory, which createFragment accepts but never uses.
 */
fun createScreen(filters: List<String>): FragmentScreen = FragmentScreen.create {
    createFragment(filters, it)
}

private fun createFragment(filters: List<String>, it: FragmentFactory): Fragment = CalteZaFragment.newInstance(
    CalteZaArgs(
        filters = filters
    )
)
