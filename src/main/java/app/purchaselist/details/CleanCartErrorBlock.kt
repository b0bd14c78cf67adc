/*
 * Passes a failure from cleaning the cart to the executor's error handling.
 */
package app.purchaselist.details


private suspend fun PurchasesListDetailsExecutorsFactory.cleanCartErrorBlock(executor: PurchaseListDetailsExecutor, throwable: Throwable) {
    executor.processError(throwable)
}
