package quarefen

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore
import app.state2.StateKeeper

class QuareFenProductPartialStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: QuareFenProductPartialArgs,
) {

    // Action dispatched once when the store starts
    private val stateFlags: SimpleBootstrapper<QuareFenProductPartialStore.Idle.Reset> =
        SimpleBootstrapper(QuareFenProductPartialStore.Idle.Reset)

    fun create(): QuareFenProductPartialStore {
        // A state saved by the state keeper wins over a fresh one, so a recreated screen resumes
        // where it was; only a first start builds state from the product id in the args.
        val store = storeFactory.create(
            name = QuareFenProductPartialStoreFactory::class.java.name,
            initialState = stateKeeper.retrieve(STATE_KEY) as QuareFenProductPartialStore.State?
                ?: QuareFenProductPartialStore.State(productId = args.productId),
            bootstrapper = stateFlags,
            executorFactory = executorsFactory.executor(),
            reducer = StateReducer()
        )
        return object : QuareFenProductPartialStore,
            Store<
                    QuareFenProductPartialStore.Effect,
                    QuareFenProductPartialStore.State,
                    QuareFenProductPartialStore.Command
                    > by store {
            init {
                // The keeper reads this store's current state through the selector when it saves,
                // so the key here must match the one read above.
                stateKeeper.register(this, STATE_KEY, StateSelector)
            }

            // The wrapped store is disposed first and then the keeper entry is released, so
            // nothing is saved after this store is gone.
            override fun dispose() {
                store.dispose()
                stateKeeper.release()
            }
        }
    }

    /**
     * A single object is used because the selector holds no state of its own.
     */
    private object StateSelector :
        (QuareFenProductPartialStore) -> QuareFenProductPartialStore.State {

        override fun invoke(
            store: QuareFenProductPartialStore
        ): QuareFenProductPartialStore.State =
            store.state
    }

    companion object {
        // Key under which the store state is kept across recreation
        private const val STATE_KEY = "scan_go_amount_product_partial_store_state"
    }

}
