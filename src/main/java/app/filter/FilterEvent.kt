/*
 * Events for a filter screen: tapping a filter value, applying the selection, or resetting it.
 */
package app.filter

import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel

sealed class FilterEvent {
    data class OnFilterClick(val filterValueModel: FilterValueUiModel) : FilterEvent()
    object OnApplyClick : FilterEvent()
    object OnResetClick : FilterEvent()
}
