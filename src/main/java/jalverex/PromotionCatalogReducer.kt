package jalverex

import store2.Reducer
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore

internal class PromotionCatalogReducer : Reducer<PromotionCatalogStore.State, PromotionCatalogStore.Update> {
    /**
     * Loader changes only the loading flag; PromoUpdated replaces the sign-in flag and the
     * promotion together, leaving the loading flag as it was.
     */
    override fun PromotionCatalogStore.State.reduce(msg: PromotionCatalogStore.Update) = when (msg) {
        is PromotionCatalogStore.Update.Loader -> copy(
            isLoading = msg.isVisible
        )
        is PromotionCatalogStore.Update.PromoUpdated -> copy(
            isLoggedIn = msg.isLoggedIn,
            promoModel = msg.promoModel
        )
    }
}
