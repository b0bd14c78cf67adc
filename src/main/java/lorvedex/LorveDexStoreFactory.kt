/*
 * Builds the LorveDex store and binds its state to a StateKeeper. createStore seeds the store with
 * the state restored under STATE_KEY, or with one built from cached order data, then creates the
 * inner store with LorveDexReducer and LorveDexFeature's executors. It wraps that store and
 * registers the wrapper so its state is read under the same key. The wrapper delegates all Store
 * members to the inner store except dispose.
 */
package lorvedex

import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore
import app.state2.StateKeeper
import app.giftcard.usecase.GetOrderDataProvider

class LorveDexStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LorveDexFeature,
    private val getCachedGiftCardDataUseCase: GetOrderDataProvider
) {

    private fun saveState(store: LorveDexStore) {
        stateKeeper.register(
            store,
            STATE_KEY
        ) { state }
    }

    private fun createInitialState(): LorveDexStore.State {
        // Reached only when restore returns null; the cached sending-time type and the formatted
        // short date-time seed the state.
        val cachedData = getCachedGiftCardDataUseCase()
        return LorveDexStore.State(
            sendingTimeType = cachedData.sendingTimeType,
            dateAndTimeSendingText = cachedData.formatShortDateTime()
        )
    }

    private fun loadState(): LorveDexStore.State = stateKeeper.restore<LorveDexStore.State>(STATE_KEY)
        ?: createInitialState()

    fun createStore(): LorveDexStore = LorveDexStoreWrapper(
        store = storeFactory.create(
            name = LorveDexStoreFactory::class.java.name,
            initialState = loadState(),
            executorFactory = executorsFactory.createStore(),
            reducer = LorveDexReducer(),
        ),
        factory = this
    ).also { store -> saveState(store) }

    companion object {
        private const val STATE_KEY = "card_sending_store_state"
    }

    private class LorveDexStoreWrapper(
        private val store: Store<LorveDexStore.ViewAction, LorveDexStore.State, LorveDexStore.Effect>,
        private val factory: LorveDexStoreFactory
    ) : Store<LorveDexStore.ViewAction, LorveDexStore.State, LorveDexStore.Effect> by store,
        LorveDexStore {

        // Drops the kept state once the store is disposed.
        override fun dispose() {
            store.dispose()
            // The wrapper holds factory only so that this line can reach its stateKeeper.
            factory.stateKeeper.clear()
        }
    }
}
