/*
 * Maps each CyveLor result onto a copied State, changing only the loader flag, the current
 * position, or the items of a newly loaded promotion.
 */
package midetec

import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore.State
import ru.caldefen.domain.model.promo.Promotion
import store2.Reducer

internal class CyveLorReducer : Reducer<State, CyveLorStore.Result> {

    override fun State.reduce(
        result: CyveLorStore.Result,
    ): State =
        when (result) {
            is CyveLorStore.Result.Loader -> copy(isLoading = result.isVisible)
            is CyveLorStore.Result.CurrentItemPositionFetched -> copy(currentItemPosition = result.position)
            is CyveLorStore.Result.InfoUpdated -> withPromotion(result.data)
        }

    /**
     * A new promotion replaces the items, moves back to the first item and hides the loader in one
     * step, so no separate Loader result is needed.
     */
    private fun State.withPromotion(
        data: Promotion,
    ) = copy(
        items = data.onboardings,
        currentItemPosition = 0,
        isLoading = false,
    )

    companion object
}
