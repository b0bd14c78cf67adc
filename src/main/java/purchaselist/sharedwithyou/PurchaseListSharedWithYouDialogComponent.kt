/*
 * Builds the store for the shared purchase list dialog and links its State to a StateKeeper.
 * Calling the component as a function gets a State saved under STATE_KEY or, if none exists,
 * builds one from the dialog arguments. It then creates the store with a Marker bootstrapper,
 * executors from the factory and PurchaseListReducer. The returned object passes every call
 * through to that store except dispose, and it is registered with the StateKeeper right after
 * wrapping.
 */
package purchaselist.sharedwithyou

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.Action as Intent
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.Label
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.State
import app.state2.StateKeeper

class PurchaseListSharedWithYouDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PurchaseListSharedWithYouDialogExecutorsFactory,
    private val dialogArguments: PurchaseListSharedWithYouDialogArgs,
) : () -> PurchaseListSharedWithYouDialogStore {

    /**
     * Copies each argument field one to one, and runs only when the StateKeeper has no saved
     * state.
     */
    private fun createInitialState(
        args: PurchaseListSharedWithYouDialogArgs
    ): PurchaseListSharedWithYouDialogStore.State {
        return PurchaseListSharedWithYouDialogStore.State(
            purchaseListName = args.purchaseListName,
            purchaseListId = args.purchaseListId,
            productsCount = args.productsCount,
            isPurchaseListFeatureEnabled = args.isPurchaseListFeatureEnabled,
            isUserHasTheSamePurchaseList = args.isUserHasTheSamePurchaseList,
        )
    }

    private fun saveState(store: PurchaseListSharedWithYouDialogStore) {
        // The lambda reads state from the store it is registered with, which is the wrapper
        // returned by invoke, not the inner store.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    private fun restoreState(): PurchaseListSharedWithYouDialogStore.State {
        // Saved state takes priority, so once state exists under this key the dialog arguments are
        // ignored.
        return stateKeeper.get<PurchaseListSharedWithYouDialogStore.State>(STATE_KEY) ?: createInitialState(dialogArguments)
    }

    override fun invoke(): PurchaseListSharedWithYouDialogStore {
        // The bootstrapper sends the single Marker once the store starts.
        val store = storeFactory.create(
            name = PurchaseListSharedWithYouDialogComponent::class.java.name,
            initialState = restoreState(),
            bootstrapper = IntentList(
                PurchaseListSharedWithYouDialogStore.Marker
            ),
            executorFactory = executorsFactory.invoke(),
            reducer = PurchaseListReducer(),
        )
        // Wrapping lets dispose also unregister from the StateKeeper, and also(::saveState)
        // registers the wrapper before invoke returns it.
        return object :
            PurchaseListSharedWithYouDialogStore,
            Store<Intent, State, Label> by (store) {

            // Drops the saved state registration together with the store.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::saveState)
    }

    private companion object {
        /**
         * Register and get both use this key, so a new value would leave earlier saved state
         * unread.
         */
        private const val STATE_KEY: String = "purchase_list_shared_with_you_store_state"
    }
}
