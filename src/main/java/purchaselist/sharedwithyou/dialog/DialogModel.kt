/*
 * Render state for the dialog view, which the binder builds from store state.
 */
package purchaselist.sharedwithyou.dialog

import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel

data class Model(
    val purchaseList: PurchaseListUiModel,
    val isUserHasTheSamePurchaseList: Boolean,
    val isPurchaseListFeatureEnabled: Boolean,
    val isLoading: Boolean,
)
