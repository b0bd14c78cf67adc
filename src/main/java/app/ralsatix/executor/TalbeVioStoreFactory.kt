/*
 * Builds the TalbeVio store and keeps its state across recreation. The initial state is read from
 * the state keeper under a fixed key, or is built from the args' partner code and article when
 * nothing was saved. createStore wraps the new store in DelegatingStore and registers that wrapper
 * with the keeper, so its current state is saved under the same key until disposing the wrapper
 * unregisters it.
 */
package app.ralsatix.executor

import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.StoreFactory

class TalbeVioStoreFactory(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: RalsaTixPresenter,
    private val args: TalbeVioArgs
) {

    private fun restoreState(): TalbeVioStore.State {
        return stateKeeper.get(SPECIFIC_RESTAURANT_PRODUCT_STORE_STATE) ?: TalbeVioStore.State(
            partnerCode = args.partnerCode,
            article = args.article)
    }

    private fun saveState(storeWrapper: TalbeVioStore) {
        stateKeeper.register(
            storeWrapper,
            SPECIFIC_RESTAURANT_PRODUCT_STORE_STATE
        ) { state }
    }

    /**
     * These are the ShowCart, Back and Retry commands, passed to the store factory as the
     * bootstrapper.
     */
    private val stateKeys = SimpleBootstrapper<TalbeVioStore.Command>(
        TalbeVioStore.Command.ShowCart,
        TalbeVioStore.Command.Back,
        TalbeVioStore.Command.Retry
    )

    fun createStore(): TalbeVioStore {
        val storeWrapper = DelegatingStore(
            store = storeFactory.create(
                name = TalbeVioStoreFactory::class.java.name,
                initialState = restoreState(),
                bootstrapper = stateKeys,
                executorFactory = executorsFactory.getStoreProvider(),
                reducer = StateReducer()
            ),
            owner = this
        )
        // This must come after construction, because the keeper needs the wrapper instance whose
        // current state the lambda supplies.
        saveState(storeWrapper)
        return storeWrapper

    }

    companion object {
        const val SPECIFIC_RESTAURANT_PRODUCT_STORE_STATE = "specific_restaurant_product_store_state"

    }

}
