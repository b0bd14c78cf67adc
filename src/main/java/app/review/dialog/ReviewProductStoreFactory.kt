/*
 * Builds the review-product store from the shared store factory, starting from saved state or a
 * fresh State holding the product article, and wraps it so the state keeper can read its state.
 * create loads state, builds the store with the executor and ReviewProductReducer, wraps it and
 * registers the wrapper under one fixed key. Disposing the wrapper disposes the inner store and
 * then unregisters from the keeper.
 */
package app.review.dialog

import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.domain.feature.review.store.ReviewProductStore
import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory

class ReviewProductStoreFactory(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: ReviewProductExecutors,
    private val args: ReviewProductArgs,
) {

    /**
     * Saved state wins over args, so after a restore the article keeps its
     * saved value even if the args differ.
     */
    private fun loadState(): ReviewProductStore.State =
        stateKeeper.get(KEY_STORE_STATE) ?: ReviewProductStore.State(
            article = args.productArticle,
        )

    private fun ReviewProductStore.saveState() {
        // The lambda reads state each time the keeper calls it, so it returns the store's latest
        // state rather than the state at registration.
        stateKeeper.register(this, KEY_STORE_STATE) { state }
    }

    private val initialIntents = SimpleBootstrapper(
        ReviewProductStore.Label.Idle,
    )

    fun create(): ReviewProductStore {
        val mvi = storeFactory.create(
            name = this::class.java.name,
            initialState = loadState(),
            bootstrapper = initialIntents,
            executorFactory = executorsFactory.createExecutor(),
            reducer = ReviewProductReducer(),
        )
        return ReviewPersistingStore(
            store = mvi,
            factory = this,
        ).also { it.saveState() }
    }

    /**
     * Forwards every Store member to the built store except dispose, which also ends the keeper
     * registration.
     */
    private class ReviewPersistingStore(
        private val store: Store<ReviewProductStore.Intent2, ReviewProductStore.State, ReviewProductStore.Effect>,
        private val factory: ReviewProductStoreFactory,
    ) : ReviewProductStore,
        Store<ReviewProductStore.Intent2, ReviewProductStore.State, ReviewProductStore.Effect> by store {

        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        private const val KEY_STORE_STATE = "review_product_store_state"
    }
}
