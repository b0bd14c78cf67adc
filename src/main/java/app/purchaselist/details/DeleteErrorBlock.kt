package app.purchaselist.details


/**
 * Ошибка при удалении товаров из списка покупок
 *
 */
private suspend fun PurchasesListDetailsExecutorsFactory.deleteErrorBlock(executor: PurchaseListDetailsExecutor, throwable: Throwable) {
    // Nothing is stored or refreshed on failure; the shown details stay unchanged.
    executor.processError(throwable)
}
