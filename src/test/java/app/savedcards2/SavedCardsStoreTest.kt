/*
 * Builds a saved-cards store over a fake card service and checks that a delete click alone removes
 * nothing, while the approval that follows does. The fake's getCards answers two cards, and its
 * deleteCard records its first argument and answers the card that is left. The store is put
 * together through the provider with a map state keeper, inline dispatchers and use cases on
 * Dispatchers.Unconfined. The assertions read state and effects straight after each accept, with
 * no waiting.
 */
package app.savedcards2

import app.api2.CardService
import app.card.usecase.DeleteCardUseCase
import app.card.usecase.GetCardsUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore.Effect
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore.Intent
import ru.caldefen.domain.model.savedcards.Card
import ru.caldefen.domain.model.savedcards.CardsItem
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class SavedCardsStoreTest {

    @Test
    fun cardIsDeletedOnlyAfterApproval() {
        val visa = Card("1", "**** 1111", "01/29", "visa")
        val mir = Card("2", "**** 2222", "02/30", "mir")
        val deleted = mutableListOf<Any?>()
        // The fake's deleteCard appends its first argument to deleted and answers only mir, while
        // getCards always answers both cards.
        val service = fake<CardService>(
            "getCards" to { listOf(visa, mir) },
            "deleteCard" to { deleted += it[0]; listOf(mir) }
        )
        val store = zenrarel.SavedCardsStoreProvider.createStore(
            SavedCardsStoreProvider(
                DefaultStoreFactory,
                MapStateKeeper(),
                SavedCardsExecutorsFactory(
                    InlineDispatchers,
                    GetCardsUseCase(service, Dispatchers.Unconfined),
                    DeleteCardUseCase(service, Dispatchers.Unconfined)
                )
            )
        )
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        // The first state item already holds both cards before any intent is sent, so the cards
        // load while the store is created.
        assertEquals(listOf(visa, mir), (store.state.items.first() as CardsItem).items)

        // A click only asks for confirmation: deleted stays empty and ShowDeleteDialog("1") is
        // emitted.
        store.accept(Intent.OnCardDeleteClicked("1"))
        assertEquals(emptyList<Any?>(), deleted)
        store.accept(Intent.OnCardDeleteApproved("1"))

        // Approval passes the id "1" to deleteCard once, and the list the service answers replaces
        // the items in state.
        assertEquals(listOf<Any?>("1"), deleted)
        assertEquals(listOf(mir), (store.state.items.first() as CardsItem).items)
        // There are exactly two effects, in order: the dialog for the click, then NoEffect after
        // the approval.
        assertEquals(listOf(Effect.ShowDeleteDialog("1"), Effect.NoEffect), effects)
    }
}
