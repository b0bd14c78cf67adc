/*
 * Builds the add-product dialog store, seeding it from saved state when the keeper holds some and
 * from the dialog arguments otherwise. Invoking the provider creates the store with the reducer,
 * an executor from the factory and the start bootstrapper, then wraps it and registers the wrapper
 * with the keeper. The wrapper forwards every call except dispose, which also ends that
 * registration.
 */
package app.bradatra

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

class GalleFenDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: AddProductExecutorsFactory,
    private val dialogArguments: GalleFenDialogArgs
) :() -> GalleFenDialogStore{

    /**
     * Dispatches the start action once when the store starts, whether its state was restored or
     * built fresh.
     */
    private val storeHolder = IntentList<GalleFenDialogStore.FavoritesListenerHolder>(
        GalleFenDialogStore.FavoritesListenerHolder
    )

    /**
     * Only the four product fields come from the arguments, so any other field, such as isLoading,
     * keeps its default.
     */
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

    /**
     * Uses the same key that restoreState reads, so the two must stay equal or the saved state is
     * never found. The supplier runs when the keeper saves, so it hands over the state at that
     * moment.
     */
    private fun saveState(store: GalleFenDialogStore) {
        stateKeeper.register(
            store,
            key = PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY,
            supplier = { state },
        )
    }


    /**
     * On first opening the keeper has no entry under the key, so the state is built from
     * dialogArguments. After the screen is recreated, the saved state is used and the arguments
     * are ignored.
     */
    private fun restoreState(): GalleFenDialogStore.State {
        return stateKeeper.get<GalleFenDialogStore.State>(PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY)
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

        val res = GalleFenStoreWrapper(store, component = this)
        saveState(res)
        return res
    }



    // Unregisters the saved state when the store is disposed
    private class GalleFenStoreWrapper(
        private val store: Store<
                GalleFenDialogStore.ScreenComponent,
                GalleFenDialogStore.State,
                GalleFenDialogStore.ComponentBuilder>,
        private val component: GalleFenDialogStoreProvider,
    ) : GalleFenDialogStore,
        Store<
                GalleFenDialogStore.ScreenComponent,
                GalleFenDialogStore.State,
                GalleFenDialogStore.ComponentBuilder> by store {
        /**
         * The inner store is disposed before the keeper registration is dropped.
         */
        override fun dispose() {
            store.dispose()
            component.stateKeeper.unregister()
        }
    }

    private companion object {
        private const val PURCHASE_LIST_ADD_PRODUCT_STORE_STATE_KEY = "purchase_list_add_product_store_state"
    }
}
