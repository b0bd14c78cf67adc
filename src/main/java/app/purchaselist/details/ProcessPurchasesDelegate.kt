/*
 * Suspend function object passing each PurchaseListDetails to the executor's processPurchases,
 * same as ProcessPurchasesRef.
 */
package app.purchaselist.details

import ru.caldefen.domain.model.braroTix.PurchaseListDetails

internal class ProcessPurchasesDelegate(private val receiver: PurchaseListDetailsExecutor) : suspend (PurchaseListDetails) -> Unit {
    override suspend fun invoke(p1: PurchaseListDetails) {
        receiver.processPurchases(p1)
    }
}
