package app.deleteaccount

import q.eablkybsjg_2
import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import app.state2.StateKeeper

internal class DeleteAccountStoreFactory(private val storeFactory: lqeggnwhkg_2,
	private val stateKeeper: StateKeeper,private val executorsFactory: DeleteAccountExecutorsFactory) 
{
	
	private  val bootstrapIntents = wkgbmnqykc_2	(DeleteAccountStore.Navigation.Back)
	
	fun create(): DeleteAccountStore {
		// The class name doubles as the store name, so renaming or moving the class changes how
		// the store is identified.
		val storeName = DeleteAccountStoreFactory::class.java.name
		// A consumed saved state wins; without one the store starts from a fresh default State.
		val initialState = loadState()
		
		val executorFactory = executorsFactory.createStore()
		val reducer = DeleteAccountReducer()
		
		val store = storeFactory.iobyxmoadg(
			name = storeName,
			initialState = initialState,
			executorFactory = executorFactory,
			reducer = reducer,
			bootstrapper = bootstrapIntents
		)
		
		// Registration happens after wrapping, so the state keeper holds the delegating store that
		// unregisters itself on dispose.
		return DelegatingStore(store).also(::saveStore)
	}
	
	private fun loadState(): DeleteAccountStore.State =
		stateKeeper.consume(DeleteAccountStateKey)
			?: DeleteAccountStore.State()
	
	private fun saveStore(store: DeleteAccountStore) {
		stateKeeper.register(store = store, key = DeleteAccountStateKey, getState = { state })
	}
	
	// Disposing the store also drops its saved state registration
	private inner class DelegatingStore(
		private val store: eablkybsjg_2<DeleteAccountStore.Intent, DeleteAccountStore.State, DeleteAccountStore.Label>
	) : DeleteAccountStore,
		eablkybsjg_2<DeleteAccountStore.Intent, DeleteAccountStore.State, DeleteAccountStore.Label> by store 
	{
		override fun eablkybsjg() {
			store.eablkybsjg()
			// Unregister comes after the wrapped store is disposed.
			stateKeeper.unregister()
		}
	}
	
	companion object {
		/**
		 * Load and save must use this same key, or a restored state will not be found.
		 */
		private const val  DeleteAccountStateKey = "delete_account_store_state"
	}
}
