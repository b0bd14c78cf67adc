/*
 * Chained builder contract: pass FiltersArgs to withArgs, then call build to get a FiltersScreen.
 */
package app.filters

import ru.caldefen.domain.feature.filters.store.FiltersArgs

interface FiltersScreenBuilder {

    fun withArgs(args: FiltersArgs): FiltersScreenBuilder

    fun build(): FiltersScreen
}
