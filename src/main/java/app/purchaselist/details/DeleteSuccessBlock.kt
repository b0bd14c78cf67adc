package app.purchaselist.details

import ru.caldefen.domain.model.braroTix.PurchaseListDetails

/**
 * Успешное удаление товаров из списка покупок
 *
 */
internal class DeleteSuccessBlock(
    private val executor: PurchaseListDetailsExecutor,
    private val factory: PurchasesListDetailsExecutorsFactory,
) {
    suspend operator fun invoke(purchaseListDetails: PurchaseListDetails) {
        // The returned details are stored first, then the purchase lists' listeners are told, so
        // they reflect the deletion.
        executor.processPurchases(purchaseListDetails)
        factory.purchasesListController.notifyPurchaseListCleared()
    }
}
