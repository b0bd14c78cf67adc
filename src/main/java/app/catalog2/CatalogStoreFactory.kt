/*
 * Builds the catalog store and ties its state to a StateKeeper. Initial state comes from the
 * keeper under STATE_KEY, or else from args. Executors and a CatalogReducer are then passed to
 * storeFactory. The resulting store is wrapped so that dispose also clears the keeper. The
 * wrapper, not the inner store, is registered for state saving.
 */
package app.catalog2

import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.feature.catalog.store.CatalogStore

class CatalogStoreFactory(
  private val storeFactory: StoreFactory,
  val stateKeeper: StateKeeper,
  private val executorsFactory: CatalogExecutorsFactory,
  private val args: CatalogArgs
) {
  /**
   * Passed to storeFactory as the bootstrapper, holding the BootstrapDefault bootstrap.
   */
  private val stateRelay = SimpleBootstrapper(CatalogStore.Bootstrap.BootstrapDefault)

  /**
   * A kept state wins outright, and args fill flow and orderEditId only when nothing is stored.
   */
  private fun loadState(): CatalogStore.State =
    stateKeeper.get(STATE_KEY) ?: CatalogStore.State(
      flow = args.flow,
      orderEditId = args.orderEditId
    )

  private object StateGetter : Function1<CatalogStore, CatalogStore.State> {
    override fun invoke(store: CatalogStore): CatalogStore.State = store.state
  }

  private fun saveState(store: CatalogStore) {
    stateKeeper.register(
      store = store,
      key = STATE_KEY,
      supplier = StateGetter
    )
  }

  fun createStore(): CatalogStore {
    val name = CatalogStoreFactory::class.java.name

    val initialState = loadState()
    val executors = executorsFactory.create()
    val reducer = CatalogReducer()

    val original = storeFactory.create(
      name = name,
      initialState = initialState,
      bootstrapper = stateRelay,
      executorFactory = executors,
      reducer = reducer
    )

    val wrapper = CatalogStoreWrapper(
      store = original,
      factory = this
    )

    // Registration happens after wrapping, so the keeper reads state through the object callers
    // receive.
    saveState(wrapper)

    return wrapper
  }

  class CatalogStoreWrapper(
    private val store: Store<CatalogStore.Event, CatalogStore.State, CatalogStore.Effect>,
    private val factory: CatalogStoreFactory
  ) : CatalogStore, Store<CatalogStore.Event, CatalogStore.State, CatalogStore.Effect> by store {
    override fun dispose() {
      store.dispose()
      // Runs after the inner store is disposed. clear is called with no key, so this call does not
      // limit it to STATE_KEY.
      factory.stateKeeper.clear()
    }
  }

  companion object {
    private const val STATE_KEY = "catalog_store_state"
  }
}
