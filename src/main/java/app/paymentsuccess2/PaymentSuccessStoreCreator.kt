/*
 * Builds a PaymentSuccessStore from a State restored by key, or a default State when nothing was
 * saved. The store factory also receives a fresh executor, a PaymentSuccessReducer and a
 * bootstrapper holding only Command.Dismiss. The store is wrapped so that dispose also unregisters
 * it from the state keeper. The wrapper, not the inner store, is registered and returned, so
 * callers and the keeper see the same object.
 */
package app.paymentsuccess2

import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Command
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Event
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Label
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.State
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PaymentSuccessStoreCreator(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PaymentSuccessExecutorsFactory
) {
    private val bootstrapper = IntentList(
        Command.Dismiss
    )

    private fun loadState(): State {
        return stateKeeper.get(STATE_KEY) ?: State()
    }

    private fun saveStore(store: PaymentSuccessStore) {
        // The creator has no state property, so state in this lambda comes from the lambda's
        // receiver.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): PaymentSuccessStore {
        val tag = PaymentSuccessStoreCreator::class.java.name
        val state = loadState()
        val executor = executorsFactory.create()
        val reducer = PaymentSuccessReducer()

        val resultStore = storeFactory.create(
            tag,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executor,
            reducer = reducer
        )
        val resultWrapper = StoreWrapper(resultStore, this)
        saveStore(resultWrapper)
        return resultWrapper
    }

    private class StoreWrapper(
        val store: Store<Event, State, Label>,
        val creator: PaymentSuccessStoreCreator
    ) : PaymentSuccessStore, Store<Event, State, Label> by store {
        override fun dispose() {
            store.dispose()
            // Runs after the inner store is disposed and reaches the keeper through the creator,
            // since the wrapper holds no keeper of its own.
            creator.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveStore share this key, so a state saved by one store is what the next
         * create restores.
         */
        private const val STATE_KEY = "payment_success_store_state"
    }
}
