/*
 * Creates a Cicerone FragmentScreen whose lambda wraps the given FilterSection in FiltersAllArgs
 * and creates FiltersAllFragment only when the screen is invoked.
 */
package app.filter

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment

fun createScreen(filterSection: FilterSection): FragmentScreen {
    return FragmentScreen {
        val fragment = FiltersAllFragment.newInstance(FiltersAllArgs(filterSection))
        fragment
    }
}
