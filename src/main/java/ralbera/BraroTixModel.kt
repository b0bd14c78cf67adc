/*
 * Screen state rendered by the view; defaults describe an empty, non-loading screen.
 */
package ralbera

import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel

data class BraroTixModel(
    val braroTix: List<PurchaseListUiModel> = emptyList(),
    val emptyViewVisible: Boolean = false,
    val isLoading: Boolean = false
)
