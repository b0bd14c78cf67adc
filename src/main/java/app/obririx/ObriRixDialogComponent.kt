/*
 * Builds the rating dialog's store from a state kept by StateKeeper or, when none is kept, from
 * the dialog arguments, and registers it so its state is kept under one key. Callers use
 * createStore to get a store. The returned wrapper passes every store call through to the inner
 * store except dispose, which also unregisters from the state keeper.
 */
package app.obririx

import app.state2.StateKeeper
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore.State
import store2.IntentList
import store2.Store
import store2.StoreFactory

class ObriRixDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ObriRixDialogExecutorsFactory,
    private val args: ObriRixDialogArgs
) {
    private val bootstrapIntents = IntentList<ObriRixDialogStore.Navigation>(
        ObriRixDialogStore.Navigation.Close
    )

    /**
     * The wrapper, not the raw store, is registered and returned, so disposing what callers get
     * also ends the registration.
     */
    fun createStore(): ObriRixDialogStore {
        val store = storeFactory.create(
            name = ObriRixDialogComponent::class.java.name,
            initialState = loadState(),
            bootstrapper = bootstrapIntents,
            executorFactory = executorsFactory.create(),
            reducer = ObriRixReducer()
        )
        return ObriRixDialogStoreWrapper(store, this).also(::saveState)
    }

    /**
     * isNewReview holds only when the rating converts to 0 and the review text is empty; a rating
     * of 0 with some text counts as an existing review.
     */
    private fun loadState() = stateKeeper.get<State>(STATE_KEY) ?: State(
        article = args.article,
        currentRating = args.rating.toInt(),
        comment = args.reviewText,
        answer = args.answer,
        isNewReview = args.rating.toInt() == 0 && args.reviewText.isEmpty()
    )

    private fun saveState(store: ObriRixDialogStore) = stateKeeper.register(
        store,
        key = STATE_KEY
    ) { state }

    // Disposing the store also drops its saved-state registration.
    private class ObriRixDialogStoreWrapper(
        private val store: Store<ObriRixDialogStore.Intent, State, ObriRixDialogStore.Label>,
        private val component: ObriRixDialogComponent
    ) : ObriRixDialogStore,
        Store<ObriRixDialogStore.Intent, State, ObriRixDialogStore.Label> by store {
        override fun dispose() {
            store.dispose()
            component.apply {
                stateKeeper.unregister()
            }
        }
    }

    companion object {
        private const val STATE_KEY = "rate_purchase_dialog_store_state"
    }
}
