/*
 * Builds the shop-selection store. createStore takes its starting State from the StateKeeper, or a
 * new one from the args' cityId, and boots the store with Action.Start. It then wraps the store
 * and registers the wrapper with the StateKeeper under one key. restoreState, saveStore and the
 * wrapper's dispose all use that same StateKeeper.
 */
package app.shopselect

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore
import app.state2.StateKeeper

class ShopSelectComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ShopSelectExecutorsFactory,
    private val args: ShopSelectArgs,
) {

    companion object {

        private const val STATE_STORE_KEY = "shop_select_store_state"
    }

    private val initialEvents = IntentList(ShopSelectStore.Action.Start)

    /**
     * When consume returns null, a fresh State holding only the args' cityId is used; otherwise
     * args are not read at all.
     */
    private fun restoreState(): ShopSelectStore.State {
        return stateKeeper.consume(STATE_STORE_KEY)
            ?: ShopSelectStore.State(cityId = args.cityId)
    }

    private fun saveStore(store: ShopSelectStore) {
        stateKeeper.register(
            store = store,
            key = STATE_STORE_KEY
        ) { state }
    }

    fun createStore(): ShopSelectStore {
        val store = storeFactory.create(
            name = ShopSelectComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = initialEvents,
            executorFactory = executorsFactory.create(),
            reducer = ShopSelectReducer(),
        )

        return DelegatingShopSelectStore(
            store = store,
            component = this
        )
            .also { saveStore(store = it) }
    }

    class DelegatingShopSelectStore(
        private val store: Store<ShopSelectStore.Intent, ShopSelectStore.State, ShopSelectStore.Label>,
        private val component: ShopSelectComponent,
    ) : ShopSelectStore, Store<ShopSelectStore.Intent, ShopSelectStore.State, ShopSelectStore.Label> by store {

        /**
         * Disposes the wrapped store first, then unregisters it from the component's StateKeeper.
         */
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }

    }

}
