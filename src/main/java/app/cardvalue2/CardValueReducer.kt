package app.cardvalue2

import mvi.Reducer
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore

class CardValueReducer(
) : Reducer<CardValueStore.State, CardValueStore.Update> {

    override fun CardValueStore.State.reduce(
        msg: CardValueStore.Update,
    ): CardValueStore.State = when (msg) {
        is CardValueStore.Update.CardsUpdated -> copy(
            loading = false,
            cardList = msg.cardList,
            position = 0
        )

        is CardValueStore.Update.LoaderVisibility -> copy(
            loading = msg.visible
        )
        is CardValueStore.Update.PositionUpdated -> copy(
            position = msg.position
        )
    }
}
