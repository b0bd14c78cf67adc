/*
 * Maps each store message to a new immutable copy of the state. Most messages overwrite one field
 * or a group of fields. A favorite change instead rewrites the matching products in both the
 * to-buy and bought lists.
 */
package app.purchaselist.details

import store2.Reducer
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore
import ru.caldefen.domain.model.braroTix.PurchaseProduct

class PurchasesListDetailsReducer : Reducer<PurchasesListDetailsStore.State, PurchasesListDetailsStore.Message> {

    /**
     * ProcessPurchasesListDetails replaces the name, totals, url, both product lists and
     * empty-view visibility in one step. Fields it does not set, such as isLoading, keep their
     * current values.
     */
    override fun PurchasesListDetailsStore.State.reduce(msg: PurchasesListDetailsStore.Message): PurchasesListDetailsStore.State =
        when (msg) {
            is PurchasesListDetailsStore.Message.IsLoading -> copy(isLoading = msg.isLoading)
            is PurchasesListDetailsStore.Message.ChangeDeferredAddProductParams -> copy(deferredAddProductParams = msg.params)
            is PurchasesListDetailsStore.Message.PurchasesIsEmptyViewVisible -> copy(isEmptyViewVisible = msg.isEmptyViewVisible)
            is PurchasesListDetailsStore.Message.ChangeShareListFeatureEnabled -> copy(isShareListFeatureEnabled = msg.isEnabled)
            is PurchasesListDetailsStore.Message.ProcessPurchasesListDetails ->
                copy(
                    listName = msg.listName,
                    sum = msg.sum,
                    count = msg.count,
                    url = msg.url,
                    productsBuy = msg.productsBuy,
                    productsBought = msg.productsBought,
                    isEmptyViewVisible = msg.isEmptyViewVisible,
                )
            is PurchasesListDetailsStore.Message.ChangeProductFavoriteState ->
                updateFavoriteInState(this, msg.productId, msg.newFavoriteState)
        }

    /**
     * Copies only the products whose id equals productId and keeps every other element as the same
     * instance. With no match the list comes back with equal contents, and if several products
     * share the id, all of them change.
     */
    fun List<PurchaseProduct>.updateFavoriteInList(
        productId: String,
        newFavoriteState: Boolean
    ): List<PurchaseProduct> {
        return map { product ->
            if (product.id == productId) {
                product.copy(isFavorite = newFavoriteState)
            } else {
                product
            }
        }
    }

    fun updateFavoriteInState(
        state: PurchasesListDetailsStore.State,
        productId: String,
        newFavoriteState: Boolean
    ): PurchasesListDetailsStore.State {
        // Both lists are searched because the message carries only the product id, not which list
        // holds it; a list without the id is returned with equal contents.
        return state.copy(
            productsBuy = state.productsBuy.updateFavoriteInList(productId, newFavoriteState),
            productsBought = state.productsBought.updateFavoriteInList(productId, newFavoriteState)
        )
    }
}
