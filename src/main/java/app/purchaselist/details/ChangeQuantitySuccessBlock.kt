package app.purchaselist.details

import ru.caldefen.domain.model.braroTix.PurchaseListDetails

/**
 * Передаёт детали списка покупок в processPurchases исполнителя
 */
class ChangeQuantitySuccessBlock(
    private val executor: PurchaseListDetailsExecutor
) {

    /**
     * Only delegates: the list details reach the executor unchanged.
     */
    suspend fun processPurchases(purchases: PurchaseListDetails) {
        executor.processPurchases(purchases)
    }
}
