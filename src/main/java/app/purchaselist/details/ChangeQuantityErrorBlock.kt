/*
 * Passes every error unchanged to the executor's processError, with no state or handling of its
 * own.
 */
package app.purchaselist.details

/**
 * Передаёт ошибку в processError исполнителя
 */
class ChangeQuantityErrorBlock(
    private val executor: PurchaseListDetailsExecutor
) {

    suspend fun processError(spilledError: Throwable) {
        executor.processError(spilledError)
    }
}
