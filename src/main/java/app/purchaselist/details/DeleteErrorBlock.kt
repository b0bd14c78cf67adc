package app.purchaselist.details

import app.purchaselist.details.PurchasesListDetailsExecutorsFactory.PurchaseListDetailsExecutor

/**
 * Ошибка при удалении товаров из списка покупок
 *
 */
private suspend fun PurchasesListDetailsExecutorsFactory.deleteErrorBlock(executor: PurchaseListDetailsExecutor, throwable: Throwable) {
    // Nothing is stored or refreshed on failure; the shown details stay unchanged.
    executor.processError(throwable)
}
