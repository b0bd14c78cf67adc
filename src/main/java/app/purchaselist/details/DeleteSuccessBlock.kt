package app.purchaselist.details

import app.purchaselist.details.PurchasesListDetailsExecutorsFactory.PurchaseListDetailsExecutor
import ru.caldefen.domain.model.braroTix.PurchaseListDetails

/**
 * Успешное удаление товаров из списка покупок
 *
 */
private suspend fun PurchasesListDetailsExecutorsFactory.deleteSuccessBlock(
    executor: PurchaseListDetailsExecutor,
    purchaseListDetails: PurchaseListDetails,
) {
    // The returned details are stored first, then the purchase lists controller is refreshed to
    // reflect the deletion.
    executor.storePurchaseListDetails(purchaseListDetails)
    getPurchasesListController.refresh()
}
