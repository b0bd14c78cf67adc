/*
 * Builds the card value store. Its first state comes from a copy saved in StateKeeper or, when
 * none is saved, from the card position in the cached order data. The new store is registered with
 * the keeper under a fixed key so that its state can be saved. The wrapper forwards every store
 * member to the created store, except dispose, which also unregisters from the keeper. Loading the
 * state must happen before creation, and registration can only follow once the wrapper exists.
 */
package app.cardvalue2

import app.giftcard.usecase.GetOrderDataProvider
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore
import app.state2.StateKeeper

/**
 * Фабрика создания [CardValueStore].
 *
 */
class CardValueStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CardValueExecutorsFactory,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider,
) {

    fun createStore(): CardValueStore {
        return CardValueStoreWrapper(
            store = this.storeFactory.create(
                name = CardValueStoreFactory::class.java.name,
                initialState = loadState(),
                bootstrapper = supportedEvents,
                executorFactory = this.executorsFactory.create(),
                reducer = CardValueReducer()
            ),
            factory = this
        ).also {
            // Registering the wrapper rather than the inner store means the object handed to the
            // keeper is the same one the caller later disposes.
            saveState(store = it)
        }
    }

    /**
     * Сделано в виде обертки,
     * чтобы сохранинть внутреннее состояние и вернуть его при пересоздании стейт машины.
     */
    private class CardValueStoreWrapper(
        private val store: Store<CardValueStore.Action2, CardValueStore.State, CardValueStore.Outcome>,
        private val factory: CardValueStoreFactory,
    ): CardValueStore, Store<CardValueStore.Action2, CardValueStore.State, CardValueStore.Outcome> by store {

        override fun dispose() {
            store.dispose()
            // Undoes the register call made in saveState, so a disposed store's registration does
            // not outlive it.
            factory.stateKeeper.unregister()
        }
    }

    /**
     * Возможные события
     */
    private val supportedEvents = IntentList(
        CardValueStore.Effect.Idle,
    )

    private fun saveState(store: CardValueStore) {
        // The lambda reads state at save time, so the keeper gets whatever the store holds then,
        // not the state at creation.
        this.stateKeeper.register(store = store, key = FIELD_NAME) { state }
    }

    private fun loadState(): CardValueStore.State {
        return this.stateKeeper.get(FIELD_NAME) ?: createDefaultState()
    }

    /**
     * Runs only when nothing is saved under FIELD_NAME. Only position is taken from the cached
     * data, and every other State field keeps its default.
     */
    private fun createDefaultState(): CardValueStore.State {
        val giftCardData = getCachedGiftCardDataUseCase.invoke()

        return CardValueStore.State(
            position = giftCardData.cardPosition
        )
    }

    companion object {
        private const val FIELD_NAME = "card_value_store_state"
    }
}
