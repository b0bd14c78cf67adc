/*
 * Builder collects screen args through withArgs, then build produces the Component.
 */
package bellalor

import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs

interface Builder {

    fun withArgs(args: PrimeFavoriteCategoriesArgs): Builder
    fun build(): Component
}
