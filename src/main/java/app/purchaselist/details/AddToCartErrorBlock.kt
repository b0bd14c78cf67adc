/*
 * Forwards any add-to-cart failure unchanged to the executor's processError.
 */
package app.purchaselist.details

class AddToCartErrorBlock(
    private val executor: PurchaseListDetailsExecutor
) {
    suspend operator fun invoke(e: Throwable) = executor.processError(e)
}
