/*
 * Supplies a two-page ViewPager2: a catalog page that gets the catalog arguments and a restaurants
 * page. Both pages get the same optional router. Page titles come from string resources.
 */
package app.catalog.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di2.ResourceIds
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.presentation.screen.catalog.CatalogFragment
import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment

class CatalogPagerAdapter(
    fragment: Fragment,
    private val containerRouter: ContainerRouter?,
    private val catalogArgs: CatalogArgs,
) : FragmentStateAdapter(fragment) {

    /**
     * Lazy, so the fragment's strings are read on the first title lookup rather than when the
     * adapter is constructed.
     */
    private val titles by lazy {
        listOf(
            fragment.getString(ResourceIds.catalog_pager_spar_title),
            fragment.getString(ResourceIds.catalog_pager_restaurants_title),
        )
    }

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CatalogFragment.newInstance(catalogArgs, containerRouter)
        1 -> RestaurantsListFragment.newInstance(containerRouter)
        else -> throw IllegalArgumentException("Fragment is not found for position: $position")
    }

    fun getPageTitle(position: Int): String {
        // A position outside the list, such as -1 or 2, gives an empty title instead of throwing.
        return if (position >= 0 && position < titles.size) titles[position] else ""
    }

    companion object
}
