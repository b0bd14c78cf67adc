/*
 * When a favorite change succeeds, tells the favorites controller about productId with the negated
 * newFavoriteState and true. Nothing is dispatched to the executor.
 */
package app.purchaselist.details

/**
 * Код внутри changeProductFavoriteState, выполняемый при успешном результате
 */
class ChangeFavoriteSuccessBlock(
    private val factory: PurchasesListDetailsExecutorsFactory,
    private val productId: String,
    private val newFavoriteState: Boolean
) {

    suspend fun run() {
        factory.favoritesController.notifyProductIdChanged(productId, !newFavoriteState, true)
    }
}
