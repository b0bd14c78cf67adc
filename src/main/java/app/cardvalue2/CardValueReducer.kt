/*
 * Folds each Update into a copied State. New card info replaces cardList, clears loading and keeps
 * the current position. Loader sets loading from its flag, and UpdatePosition replaces only the
 * position.
 */
package app.cardvalue2

import store2.Reducer
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore

class CardValueReducer(
) : Reducer<CardValueStore.State, CardValueStore.Update> {

    override fun CardValueStore.State.reduce(
        result: CardValueStore.Update,
    ): CardValueStore.State = when (result) {
        is CardValueStore.Update.InfoUpdated -> copy(
            loading = false,
            cardList = result.cardList,
            position = position
        )

        is CardValueStore.Update.Loader -> copy(
            loading = result.isVisible
        )
        is CardValueStore.Update.UpdatePosition -> copy(
            position = result.position
        )
    }
}
