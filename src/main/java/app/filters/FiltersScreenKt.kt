/*
 * Wraps the filters fragment, built from the given arguments, in a navigation screen.
 */
package app.filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.presentation.screen.filters.FiltersFragment

private fun createFragment(args: FiltersArgs, factory: FragmentFactory): Fragment {
    return FiltersFragment.newInstance(args)
}

/**
 * The arguments are captured here, but the fragment is created only when navigation invokes this
 * lambda.
 */
fun createScreen(args: FiltersArgs): FragmentScreen {
    return FragmentScreen { factory -> createFragment(args, factory) }
}
