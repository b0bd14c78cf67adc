/*
 * View state that the binder derives from store state for the holder.
 */
package purchaselist.addproduct

import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel

data class Model(
    val braroTix: List<PurchaseListUiModel>,
    val isLoading: Boolean,
)
