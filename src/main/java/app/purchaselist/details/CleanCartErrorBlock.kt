package app.purchaselist.details

import app.purchaselist.details.PurchasesListDetailsExecutorsFactory.PurchaseListDetailsExecutor

private suspend fun PurchasesListDetailsExecutorsFactory.cleanCartErrorBlock(executor: PurchaseListDetailsExecutor, throwable: Throwable) {
    // Cleaning failed, so adding stops here; only the error is handled.
    executor.processError(throwable)
}
