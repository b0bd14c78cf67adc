/*
 * Creates the IxleVel store with its state carried over through StateKeeper. createStore reads any
 * state saved under STATE_STORE_KEY, or falls back to a default State. It then builds the store
 * with the factory's executor and IxleVelReducer, wraps it, and registers the wrapper so the
 * keeper can save its state under that same key. Disposing the wrapper disposes the inner store
 * first and then clears the keeper.
 */
package app.zalmelia

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore

class ZalmeLiaStoreProvider(

private val storeFactory: StoreFactory,

private val stateKeeper: StateKeeper,

private val executorsFactory: IxleVelExecutorsFactory,

) {

private val bootstrapper = IntentList<IxleVelStore.Ready>(IxleVelStore.Ready.Done)

private fun readState(): IxleVelStore.State =


stateKeeper.getParcelable<IxleVelStore.State>(key = STATE_STORE_KEY) ?: IxleVelStore.State()

private fun saveState(store: IxleVelStore) {

stateKeeper.register<IxleVelStore, IxleVelStore.State>(store = store, key = STATE_STORE_KEY) {


state
}
}

fun createStore(): IxleVelStore {


val name = ZalmeLiaStoreProvider::class.java.name
val initialState = readState()

val store = storeFactory.create(
name = name,
initialState = initialState,
bootstrapper = bootstrapper,
executorFactory = executorsFactory.create(),
reducer = IxleVelReducer()
).let {

StoreWrapper(it, this).also { wrapper ->


saveState(wrapper)
}
}

return store
}

private class StoreWrapper(
private val store: Store<IxleVelStore.Action, IxleVelStore.State, IxleVelStore.Effect>,
private val provider: ZalmeLiaStoreProvider
) : IxleVelStore,
Store<IxleVelStore.Action, IxleVelStore.State, IxleVelStore.Effect> by store {


/**
 * Every other Store member is forwarded to the wrapped store through delegation, so dispose is the
 * only place the wrapper adds behaviour.
 */
override fun dispose() {

store.dispose()
// The saved state is no longer needed once the store is gone.
provider.stateKeeper.clear()
}
}

companion object {
private const val STATE_STORE_KEY = "scan_go_scan_shop_store_state"
}
}
