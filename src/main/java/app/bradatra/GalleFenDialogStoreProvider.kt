package app.bradatra

import app.state2.StateKeeper
import q.Store
import q.StoreFactory
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

/**
 * Builds the dialog store each time it is invoked, seeding it from state kept across recreation
 * or, failing that, from the dialog arguments.
 */
class GalleFenDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: GalleFenExecutorsFactory,
    private val dialogArguments: GalleFenDialogArgs
) :() -> GalleFenDialogStore{

    /**
     * Dispatches the Init action once when the store starts, whether its state was restored or
     * built fresh.
     */
    private val storeHolder = q.SimpleBootstrapper(
        GalleFenDialogStore.Action.Init
    )

    private fun createInitialState(
        args: GalleFenDialogArgs
    ): GalleFenDialogStore.State {
        return GalleFenDialogStore.State(
            productArticle = args.productArticle,
            productQuantity = args.productQuantity,
            productMeasure = args.productMeasure,
            braroTix = args.braroTix
        )
    }

    private fun saveState(store: GalleFenDialogStore) {
        stateKeeper.register(
            store,
            key = PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY,
            strategy = { state },
        )
    }


    /**
     * Saved state takes precedence over the arguments, so a restored dialog keeps its loading flag
     * and data instead of resetting.
     */
    private fun restoreState(): GalleFenDialogStore.State {
        return (stateKeeper[PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY])
            ?: createInitialState(dialogArguments)
    }



    override fun invoke(): GalleFenDialogStore {
        val store = storeFactory.create(
            name = GalleFenDialogStoreProvider::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory(),
            reducer = GalleFenReducer(),
            bootstrapper = storeHolder,
        )

        // The wrapper, not the raw store, is registered so that disposing it also unregisters the
        // saved state.
        val res = GalleFenStoreWrapper(store, component = this)
        // Registration happens after creation so the strategy reads the live state of this exact
        // store when saving.
        saveState(res)
        return res
    }



    // Unregisters the saved state when the store is disposed
    private class GalleFenStoreWrapper(
        private val store: Store<
                GalleFenDialogStore.Intent,
                GalleFenDialogStore.State,
                GalleFenDialogStore.Label>,
        private val component: GalleFenDialogStoreProvider,
    ) : GalleFenDialogStore,
        Store<
                GalleFenDialogStore.Intent,
                GalleFenDialogStore.State,
                GalleFenDialogStore.Label> by store {
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }

    private companion object {
        /**
         * Shared by save and restore; changing it loses any state saved under the old key.
         */
        private const val PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY = "purchase_list_add_product_store_state"
    }
}
