/*
 * Builds the gift card sending-method store and links its state to a state keeper so the state can
 * be restored later. create() picks the starting state, which is either restored under a fixed key
 * or built from cached order data. It passes that state, a new executor and the reducer to the
 * generic store factory. It then wraps the result so that disposing the store also unregisters it
 * from the keeper. While the store is registered, the keeper reads the state to save through
 * StateSelector, which returns the wrapper's current state.
 */
package app.giftcard.lorvedex2

import app.giftcard.usecase.GetOrderDataProvider
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore
import app.state2.StateKeeper
import store2.Store
import store2.StoreFactory

class LorveDexMethodStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LorveDexMethodExecutorsFactory,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider
) {
    companion object {
        /**
         * The same key is used both to restore and to register, so changing it would leave any
         * earlier saved state unread.
         */
        private const val stateKey = "card_sending_method_store_state"
    }

    fun create(): LorveDexMethodStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = state,
            executorFactory = executorsFactory.create(),
            reducer = LorveDexMethodReducer(),
        )

        val delegatingStore = DelegatingLorveDexMethodStore(store, this)
        stateKeeper.register(delegatingStore, stateKey, StateSelector)
        return delegatingStore
    }

    /**
     * A restored state wins over cached order data.
     */
    private val state: LorveDexMethodStore.State
        get() = stateKeeper.restore<LorveDexMethodStore.State>(stateKey) ?: createInitialState()

    private fun createInitialState(): LorveDexMethodStore.State {
        // Cached order data is read only when nothing was restored. Fields not set here, such as
        // loading and the validity flags, take the State defaults.
        val cachedGiftCard = getCachedGiftCardDataUseCase()
        return LorveDexMethodStore.State(
            sendingMethodType = cachedGiftCard.sendingMethodType,
            phone = cachedGiftCard.recipientPhone,
            email = cachedGiftCard.recipientEmail
        )
    }

    class DelegatingLorveDexMethodStore(
        private val store: Store<LorveDexMethodStore.Action, LorveDexMethodStore.State, LorveDexMethodStore.Effect>,
        private val factory: LorveDexMethodStoreFactory
    ) : LorveDexMethodStore,
        Store<LorveDexMethodStore.Action, LorveDexMethodStore.State, LorveDexMethodStore.Effect> by store {

        // Stops keeping the state once the store is gone
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    // Supplies the state to keep
    private object StateSelector : (LorveDexMethodStore) -> LorveDexMethodStore.State {
        override fun invoke(store: LorveDexMethodStore): LorveDexMethodStore.State = store.state
    }
}
