/*
 * Wraps the catalog pager fragment in a navigation FragmentScreen for the given catalog arguments.
 * The screen's lambda hands them to the private helper, which calls
 * CatalogPagerFragment.newInstance with them.
 */
package app.catalog.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.presentation.screen.catalog.pager.CatalogPagerFragment

private fun createFragment(
    catalogPagerArgs: CatalogArgs,
    fragmentFactory: FragmentFactory,
): Fragment = CatalogPagerFragment.newInstance(catalogPagerArgs)

fun catalogPagerScreen(catalogPagerArgs: CatalogArgs) = FragmentScreen { fragmentFactory ->
    createFragment(catalogPagerArgs, fragmentFactory)
}
