/*
 * Assembles the feature's store: it restores kept state or falls back to a default State, then
 * builds the store through StoreFactory with this class's name, a bootstrapper seeded with an Init
 * command, the executor factory's output and a new DalleVexReducer. The result is wrapped so that
 * disposing it also clears the state keeper. The wrapper, not the raw store, is registered with
 * the keeper under the same key that is used for reading.
 */
package app.dallevex

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.dallevex.store.DalleVexExecutorsFactory
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore

class ComponentBuilder internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: DalleVexExecutorsFactory,
    args: DalleVexArgs
) {
    companion object {
        private const val STORE_STATE_KEY = "ieditreceiver_store_state"
    }
    
    /**
     * This is built once per builder, so every createStore call on this builder bootstraps with
     * the same Init command for args.orderId.
     */
    private val storeHolder: IntentList<DalleVexStore.Command> = IntentList(DalleVexStore.Command.Init(args.orderId))
    
    private fun readState(): DalleVexStore.State = stateKeeper.get<DalleVexStore.State>(STORE_STATE_KEY) ?: DalleVexStore.State()
    
    private fun saveState(store: DalleVexStore): DalleVexStore {
        stateKeeper.putParcelable(store, STORE_STATE_KEY) { it.state }
        
        return store
    }
    
    fun createStore(): DalleVexStore {
        val state = readState()
        val reducer = DalleVexReducer()
    
        val store = storeFactory.create(
            name = ComponentBuilder::class.java.name,
            initialState = state,
            bootstrapper = storeHolder,
            executorFactory = executorsFactory.create(),
            reducer = reducer
        )
        
        // Clears the kept state once the store is disposed
        val wrapper = object : DalleVexStore,
            Store<DalleVexStore.Intent2, DalleVexStore.State, DalleVexStore.Effect> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.clear()
            }
        }
        return saveState(wrapper)
    }
}
