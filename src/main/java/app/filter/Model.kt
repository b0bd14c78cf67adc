/*
 * State for a filter section; defaults give an empty title, no values and a disabled apply button.
 */
package app.filter

import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel

data class Model(
    val titleFilterSection: String = "",
    val isEnableApplyButton: Boolean = false,
    val filterValueModels: List<FilterValueUiModel> = emptyList()
)
