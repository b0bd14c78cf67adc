/*
 * Builds the review-dialog store and ties its state to the StateKeeper. create first restores a
 * saved State or starts from args.flow. It then hands the store factory the bootstrapper, the
 * executor factory and a new reducer. The result is wrapped so that disposal also clears the
 * keeper registrations, and the wrapper is registered under a fixed key so its state can be
 * restored by a later create call.
 */
package app.review.dialog

import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Effect
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Empty
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.Action as Intent
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore.State
import app.state2.StateKeeper

class ReviewDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: InAppReviewDialogArgs
) {
    private val instances = SimpleBootstrapper<Empty>()

    fun create(): InAppReviewDialogStore {
        val storeName = ReviewDialogStoreFactory::class.java.name
        // A saved State takes precedence over args, so after restoration the flow comes from the
        // saved state, not from the current args.
        val savedState = restoreState()
        val store = storeFactory.create(
            name = storeName,
            initialState = savedState,
            bootstrapper = instances,
            executorFactory = executorsFactory.createExecutor(),
            reducer = ReviewDialogReducer()
        )
        // Delegates every Store member to the created store and overrides only dispose.
        val storeWrapper = object : InAppReviewDialogStore,
            Store<Intent, State, Effect> by store {

            override fun dispose() {
                store.dispose()
                // Runs after the underlying store is disposed, undoing the registration made in
                // saveState.
                stateKeeper.unregisterAll()
            }
        }
        saveState(storeWrapper)
        return storeWrapper
    }

    private fun restoreState(): State = stateKeeper
        .get<State>(RATE_STATE_KEY) ?: State(flow = args.flow)

    private fun saveState(store: InAppReviewDialogStore) {
        // The lambda reads the wrapper's state each time the keeper invokes it, instead of
        // capturing the state at registration.
        stateKeeper.register(store, RATE_STATE_KEY) { state }
    }

    private companion object {
        const val RATE_STATE_KEY = "in_app_review_dialog_store_state"
    }
}
