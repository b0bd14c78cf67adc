/*
 * User intents from the sort chooser view: initialisation, or a tap on a sort option.
 */
package app.choosesort2

import catalog.sort.SortOption

sealed class ChooseSortIntent {
    object Init: ChooseSortIntent()
    data class OnSortItemClicked(val sort: SortOption) : ChooseSortIntent()
}
