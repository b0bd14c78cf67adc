/*
 * Builds a payment store whose initial state is restored from the state keeper by key, or defaults
 * when nothing is saved. It uses the given executors, the PaymentStateReducer and a single Empty
 * bootstrap signal. The result is wrapped so the state keeper is registered to read its current
 * state. Disposing the wrapper sends Refresh, disposes the inner store, then clears the state
 * keeper.
 */
package app.payment2

import ru.caldefen.domain.feature.payment.store.PaymentStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class PaymentStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PaymentExecutorsFactory
) {

    private val initialIntents: IntentList<PaymentStore.Signal.Empty> =
        IntentList(PaymentStore.Signal.Empty)

    /**
     * A fresh default State is used when restore finds nothing under the key.
     */
    private fun loadState(): PaymentStore.State = stateKeeper.restore(KEY_PAYMENT_STORE_STATE) ?: PaymentStore.State()

    private fun saveStore(store: PaymentStore) {
        // The lambda reads the registered store's state each time the keeper calls it.
        stateKeeper.register(store, KEY_PAYMENT_STORE_STATE) { state }
    }

    fun create(): PaymentStore {
        val saveState = loadState()
        val executors = executorsFactory.create()
        val store = storeFactory.create(
            name = PaymentStoreProvider::class.java.name,
            initialState = saveState,
            bootstrapper = initialIntents,
            executorFactory = executors,
            reducer = PaymentStateReducer(),
        )
        return DelegatingPaymentStore(store, this).apply {
            saveStore(this)
        }
    }

    private class DelegatingPaymentStore(
        private val store: Store<PaymentStore.Event, PaymentStore.State, PaymentStore.Effect>,
        private val provider: PaymentStoreProvider,
    ) : PaymentStore, Store<PaymentStore.Event, PaymentStore.State, PaymentStore.Effect> by store {
        override fun dispose() {
            // Refresh is sent while the inner store is still live, since it is disposed next.
            accept(PaymentStore.Event.Refresh)
            store.dispose()

            // The keeper is cleared last, and no key is passed to clear.
            provider.stateKeeper.clear()
        }
    }

    private companion object {
        private const val KEY_PAYMENT_STORE_STATE = "payment_store_state"
    }
}
