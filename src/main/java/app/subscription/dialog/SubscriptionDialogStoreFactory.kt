/*
 * Creates the subscription dialog store. Its initial state is taken from the state keeper under a
 * fixed key, or built from the dialog arguments when nothing was kept. An empty IntentList
 * bootstrapper, the executor lambda and a new reducer go to the generic store factory. The wrapped
 * store is registered with the state keeper right after creation.
 */
package app.subscription.dialog

import store2.IntentList
import store2.StoreFactory
import app.state2.StateKeeper
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.EmptyHolder
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.State

class SubscriptionDialogStoreFactory(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: SubscriptionDialogExecutorsFactory,
    private val args: SubscriptionDialogArgs,
) {


    private val storeHolder = IntentList<EmptyHolder>()

    private fun loadState(): State =
        stateKeeper.consume(STORE_STATE_KEY) ?: SubscriptionDialogStore.State(args)

    private fun saveStore(store: SubscriptionDialogStore) {
        stateKeeper.register(store, STORE_STATE_KEY, SubscriptionDialogStateSelector)
    }

    fun createStore(): SubscriptionDialogStore {
        val name = this::class.java.name
        val initState = loadState()
        // This is the executor-building lambda, not an executor instance.
        val executorFactory = executorsFactory.createExecutor()
        val reducerFactory = SubscriptionDialogReducer()

        return SubscriptionDialogStoreWrapper(
            storeFactory.create(
                name = name,
                initialState = initState,
                bootstrapper = storeHolder,
                executorFactory = executorFactory,
                reducer = reducerFactory
            ),
            this
        ).also { saveStore(it) }


    }

    companion object {
        private const val STORE_STATE_KEY = "subscription_dialog_store_state"
    }


}
