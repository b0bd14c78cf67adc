/*
 * Outcomes the sort chooser reports outward: dismissal, or the chosen SortOption.
 */
package app.choosesort2

import catalog.sort.SortOption

sealed class ChooseSortEvent {
    object Dismiss : ChooseSortEvent()
    data class SendResult(val type: SortOption) : ChooseSortEvent()
}
