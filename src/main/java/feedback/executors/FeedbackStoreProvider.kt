/*
 * Builds the feedback store from the factory and wraps it so that disposing it also clears the
 * state keeper. The initial state is restored from the keeper under STATE_KEY, or built from args
 * when nothing is saved. The wrapped store is then registered under that same key.
 */
package feedback.executors

import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class FeedbackStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: FeedbackExecutorsFactory,
    private val args: FeedbackArgs
) {
    /**
     * Handed to the factory as the bootstrapper, holding Initial.Start.
     */
    private val statusRelay = IntentList<FeedbackStore.Initial>(FeedbackStore.Initial.Start)

    private fun saveState(store: FeedbackStore) =
        stateKeeper.register(store, STATE_KEY, StateSelector)

    /**
     * The wrapper, not the inner store, is registered, so StateSelector reads state through the
     * delegating wrapper.
     */
    fun createStore(): FeedbackStore =
        DelegatingFeedbackStore(
            store = storeFactory.create(
                name = this::class.java.name,
                initialState = loadState(),
                bootstrapper = statusRelay,
                executorFactory = executorsFactory.create(),
                reducer = FeedbackStateReducer()
            ),
            provider = this
        ).let { store ->
            store.also { saveState(it) }
        }

    private object StateSelector : (FeedbackStore) -> FeedbackStore.State by FeedbackStore::state

    private fun loadState() = stateKeeper.run {
        // With nothing saved, a null shopAddress gives reason = "".
        get<FeedbackStore.State>(STATE_KEY) ?: FeedbackStore.State(
            reason = args.shopAddress ?: "",
            deleteButtonIsVisible = false,
            filenameIsVisible = false
        )
    }

    // Disposing the store also releases what was registered in the state keeper.
    private class DelegatingFeedbackStore(
        private val store: Store<FeedbackStore.Event, FeedbackStore.State, FeedbackStore.Effect>,
        private val provider: FeedbackStoreProvider
    ) : FeedbackStore, Store<FeedbackStore.Event, FeedbackStore.State, FeedbackStore.Effect> by store {

        override fun dispose() {
            store.dispose()
            // The inner store is disposed first, then unregisterAll runs rather than removing
            // STATE_KEY alone.
            provider.stateKeeper.unregisterAll()
        }
    }

    companion object {
        private const val STATE_KEY = "feedback_store_state"
    }
}
