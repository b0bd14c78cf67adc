package midetec

import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore.State
import ru.caldefen.domain.model.promo.Promotion
import store.Reducer

internal class CyveLorReducer : Reducer<State, CyveLorStore.Result> {

    override fun State.reduce(
        result: CyveLorStore.Result,
    ): State =
        when (result) {
            is CyveLorStore.Result.Loader -> copy(isLoading = result.isLoading)
            is CyveLorStore.Result.CurrentItemPositionFetched -> copy(currentItemPosition = result.currentItemPosition)
            is CyveLorStore.Result.InfoUpdated -> withPromotion(result.promotion)
        }

    /**
     * New promotion data resets the position to the first item and clears the loader, so a stale
     * index never points past the new list.
     */
    private fun State.withPromotion(
        data: Promotion,
    ) = copy(
        onboardings = data.onboardings,
        currentItemPosition = 0,
        isLoading = false,
    )

    companion object
}
