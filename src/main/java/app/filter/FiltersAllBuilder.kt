/*
 * Builder contract: set FiltersAllArgs with withArgs, then build the component.
 */
package app.filter

import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs

interface FiltersAllBuilder {
    fun withArgs(args: FiltersAllArgs): FiltersAllBuilder

    fun build(): FiltersAllComponent
}
