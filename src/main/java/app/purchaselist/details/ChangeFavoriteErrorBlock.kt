/*
 * When a favorite change fails, dispatches a favorite-state message for the product with
 * newFavoriteState, then passes the error to the executor's processError, in that order.
 */
package app.purchaselist.details

import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Message

/**
 * Код внутри changeProductFavoriteState, выполняемый при ошибке
 */
class ChangeFavoriteErrorBlock(
    private val executor: PurchaseListDetailsExecutor,
    private val productId: String,
    private val newFavoriteState: Boolean
) {

    suspend fun run(spilledError: Throwable) {
        executor.dispatch(Message.ChangeProductFavoriteState(productId, newFavoriteState))
        executor.processError(spilledError)
    }
}
