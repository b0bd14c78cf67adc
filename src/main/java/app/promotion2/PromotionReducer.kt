/*
 * Applies promotion results to the promotion screen state. A loader result sets only the loading
 * flag. A fetched promotion sets the promotion, its type, the login flag and the selected item in
 * one copy. A selection change updates only the selected item and leaves the rest as it was.
 */
package app.promotion2

import ru.caldefen.domain.feature.promotion.store.PromotionStore
import store2.Reducer

class PromotionReducer : Reducer<PromotionStore.State, PromotionStore.Result> {

    override fun PromotionStore.State.reduce(result: PromotionStore.Result): PromotionStore.State =
        when (result) {
            is PromotionStore.Result.Loader -> copy(isLoading = result.isVisible)
            is PromotionStore.Result.PromotionFetched -> {
                copy(
                    promotion = result.promotion,
                    isLoggedIn = result.isLoggedIn,
                    type = result.promotion.type,
                    selectedItemId = result.selectedItemId,
                )
            }

            is PromotionStore.Result.SelectedItemIdChanged -> {
                copy(
                    selectedItemId = result.selectedItemId,
                )
            }
        }
}
