/*
 * Immutable model holding one SortOption, POPULAR when none is given.
 */
package app.choosesort2

import catalog.sort.SortOption

data class ChooseSortModel(
    val type: SortOption = SortOption.POPULAR,
) {

    override fun toString(): String = "Model(type=$type)"
}
