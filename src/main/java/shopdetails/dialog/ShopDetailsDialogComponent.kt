/*
 * Assembles the shop details dialog store and ties its state to a StateKeeper. createStore takes
 * any state saved under STATE_KEY or else builds one from the dialog arguments. It then creates
 * the store with the executor factory and identity reducer, and wraps it so that dispose also
 * unregisters from the keeper. Finally it registers the wrapper so its current state is supplied
 * under the same key.
 */
package shopdetails.dialog

import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.Intent2
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.Label
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.State
import app.state2.StateKeeper

class ShopDetailsDialogComponent internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: ShopDetailsDialogArgs,
) {

    fun createStore(): ShopDetailsDialogStore {
        val store: Store<Intent2, State, Label> = storeFactory.create(
            name = ShopDetailsDialogComponent::class.java.name,
            initialState = restoreOrCreateState(),
            bootstrapper = null,
            executorFactory = executorsFactory.createExecutor(),
            reducer = IdentityStateReducer(),
        )
        // Delegating every Store member to the inner store lets the wrapper satisfy
        // ShopDetailsDialogStore while overriding only dispose.
        val wrapper: ShopDetailsDialogStore = object : ShopDetailsDialogStore, Store<Intent2, State, Label> by store {
            // Drops the saved state once the store is gone.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }
        // The wrapper, not the raw store, is registered, so the unregister in its dispose matches
        // this call.
        saveState(wrapper)
        return wrapper
    }

    private fun restoreOrCreateState(): State {
        return stateKeeper.consume(STATE_KEY)
            ?: State(
                dialogTitle = args.dialogTitle,
                shopType = args.shopType.orEmpty(),
                shopAddress = args.shopAddress,
                shopOpeningHours = args.shopOpeningHours,
                btnAcceptText = args.btnAcceptText,
            )
    }

    private fun saveState(store: ShopDetailsDialogStore) {
        stateKeeper.register(
            store = store,
            key = STATE_KEY,
            supplier = ShopDetailsDialogStore::state,
        )
    }

    private companion object {

        private const val STATE_KEY = "shop_details_dialog_store_state"
    }
}
