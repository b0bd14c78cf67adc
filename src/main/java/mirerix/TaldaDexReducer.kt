/*
 * Folds store events into a new state: info updates copy the promo fields from the domain model,
 * and loader events change only the loading flag.
 */
package mirerix

import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import ru.caldefen.domain.model.taldadex.TaldaDex
import store2.Reducer

class TaldaDexReducer : Reducer<TaldaDexStore.State, TaldaDexStore.Event> {

    private fun applyPromo(state: TaldaDexStore.State, data: TaldaDex): TaldaDexStore.State {
        // A promo update always clears isLoading, so finishing a load hides the loader whatever
        // Loader last set.
        return state.copy(
            image = data.image,
            text = data.text,
            promoCode = data.promoCode,
            shareMsg = data.shareMsg,
            isPromoAvailable = data.isPromoAvailable,
            isLoading = false
        )
    }

    override fun TaldaDexStore.State.reduce(result: TaldaDexStore.Event): TaldaDexStore.State {
        // The when has no else branch, so it compiles only while it covers every Event subtype,
        // and a new one must be handled here.
        return when (result) {
            is TaldaDexStore.Event.TaldaDexInfoUpdated -> applyPromo(this, result.data)
            is TaldaDexStore.Event.Loader -> copy(isLoading = result.isVisible)
        }
    }
}
