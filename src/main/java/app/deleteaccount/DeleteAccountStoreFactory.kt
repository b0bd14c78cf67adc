/*
 * Builds the delete-account store from a restored or default state, the injected executor factory
 * and the reducer, with Init as its bootstrap event. The built store is wrapped so that disposing
 * it also unregisters it from the state keeper. The wrapper is then registered for state saving
 * and returned.
 */
package app.deleteaccount

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import app.state2.StateKeeper

class DeleteAccountStoreFactory(private val storeFactory: StoreFactory,
	private val stateKeeper: StateKeeper,private val executorsFactory: DeleteAccountExecutorsFactory) 
{
	
	private  val bootstrapIntents = IntentList	(DeleteAccountStore.Event.Init)
	
	fun create(): DeleteAccountStore {
		val storeName = DeleteAccountStoreFactory::class.java.name
		val initialState = loadState()
		
		val executorFactory = executorsFactory.create()
		val reducer = DeleteAccountReducer()
		
		val store = storeFactory.create(
			name = storeName,
			initialState = initialState,
			executorFactory = executorFactory,
			reducer = reducer,
			bootstrapper = bootstrapIntents
		)
		
		// The wrapper, not the raw store, is both registered and returned, so callers get the
		// dispose override.
		return DelegatingStore(store).also(::saveStore)
	}
	
	/**
	 * A state saved earlier under the key is consumed; without one, the store starts from a
	 * default State.
	 */
	private fun loadState(): DeleteAccountStore.State =
		stateKeeper.consume(DeleteAccountStateKey)
			?: DeleteAccountStore.State()
	
	private fun saveStore(store: DeleteAccountStore) {
		// The supplier is a lambda that is run only when the keeper asks for the state.
		stateKeeper.register(store = store, key = DeleteAccountStateKey, supplier = { state })
	}
	
	// Disposing the store also drops its saved state registration
	private inner class DelegatingStore(
		private val store: Store<DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Result>
	) : DeleteAccountStore,
		Store<DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Result> by store 
	{
		override fun dispose() {
			store.dispose()
			stateKeeper.unregister()
		}
	}
	
	companion object {
		private const val  DeleteAccountStateKey = "delete_account_store_state"
	}
}
