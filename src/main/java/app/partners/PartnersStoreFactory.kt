/*
 * Assembles the partners store. It restores state kept under a fixed key or starts from a default
 * State, then wires in the executor lambda, the reducer and an Init bootstrap command. The store
 * is wrapped so that disposing it also drops its state keeper registration. The same key is used
 * in loadState and saveState, so they must stay in step.
 */
package app.partners

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.partners.store.PartnersStore
import ru.caldefen.domain.model.Partner
import app.state2.StateKeeper

internal class PartnersStoreFactory(
  private val storeFactory: StoreFactory,
  private val stateKeeper: StateKeeper,
  private val executorsFactory: PartnersExecutorsFactory
) {

  /**
   * Init runs when the store starts, which is what makes the executor fill in the partner list.
   */
  private val bootstrappers = IntentList(PartnersStore.Command.Init)

  private fun loadState(): PartnersStore.State {
    // If nothing is kept, or the kept value is null, the store starts from State().
    return stateKeeper.consume("PARTNERS_STORE_STATE") as PartnersStore.State? ?: PartnersStore.State()
  }

  private fun saveState(store: PartnersStore) {
    // The lambda reads the wrapper's current state, so whatever is kept is the state at save time,
    // not the initial one.
    stateKeeper.register(store, "PARTNERS_STORE_STATE") { state }
  }

  fun createStore(): PartnersStore {
    val tag = PartnersStoreFactory::class.java.name
    val state = loadState()
    // This local hides the constructor field and holds the executor-creating lambda.
    val executorsFactory = executorsFactory.createExecutor()
    val reducer = PartnersStateReducer()
    val store = storeFactory.create(
      name = tag,
      initialState = state,
      bootstrapper = bootstrappers,
      executorFactory = executorsFactory,
      reducer = reducer
    )
    // Registration is made on the wrapper that is returned, so the same object that is saved is
    // also the one that unregisters.
    return DisposableStore(store, this).also { saveState(it) }
  }

  sealed class Msg {
    data class Partners(val partners: List<Partner>) : Msg()
  }

  // Drops the kept state registration when the store is disposed.
  class DisposableStore(
    private val store: Store<PartnersStore.Action, PartnersStore.State, PartnersStore.Effect>,
    private val factory: PartnersStoreFactory,
  ) : PartnersStore, Store<PartnersStore.Action, PartnersStore.State, PartnersStore.Effect> by store {
    override fun dispose() {
      store.dispose()
      // The underlying store is disposed before its registration is dropped.
      factory.stateKeeper.unregister()
    }
  }


}
