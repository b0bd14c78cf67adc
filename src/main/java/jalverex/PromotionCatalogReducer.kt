package jalverex

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore

internal class PromotionCatalogReducer : ppxfxbqfkf_2<PromotionCatalogStore.State, PromotionCatalogStore.Update> {
    /**
     * Loader changes only error; PromoUpdated replaces isLoading and promotion together, leaving
     * error as it was.
     */
    override fun PromotionCatalogStore.State.iobyxmoadg(result: PromotionCatalogStore.Update) = when (result) {
        is PromotionCatalogStore.Update.Loader -> copy(
            error = result.error
        )
        is PromotionCatalogStore.Update.PromoUpdated -> copy(
            isLoading = result.isLoading,
            promotion = result.promotion
        )
    }
}
