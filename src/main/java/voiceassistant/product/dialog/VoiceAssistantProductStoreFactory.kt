/*
 * Assembles the voice assistant product dialog store from the shared StoreFactory and ties its
 * state to a StateKeeper so it can be restored later. create builds the store from a restored or
 * fresh state, the Init bootstrap intent, executors from the feature and a new
 * VoiceAssistantProductReducer. It then wraps the store so that dispose also unregisters the kept
 * state. The wrapper, not the inner store, is what gets registered and returned.
 */
package voiceassistant.product.dialog

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore
import app.state2.StateKeeper

internal class VoiceAssistantProductStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: VoiceAssistantProductDialogFeature,
    private val args: VoiceAssistantProductDialogArgs
) {

    private val bootstrapper = IntentList(VoiceAssistantProductDialogStore.Bootstrap.Init)

    companion object {
        private const val STATE_KEY = "voice_assistant_product_store_state"
    }

    /**
     * A kept state under STATE_KEY takes priority; only when none exists does the dialog start
     * with the product from args and an amount of 1.0.
     */
    private fun restoreState(): VoiceAssistantProductDialogStore.State =
        stateKeeper.consume(STATE_KEY) ?: VoiceAssistantProductDialogStore.State(
            product = args.product,
            amount = 1.0
        )

    private fun saveState(store: VoiceAssistantProductDialogStore) {
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): VoiceAssistantProductDialogStore {
        val store = storeFactory.create(
            name = VoiceAssistantProductStoreFactory::class.java.name,
            initialState = restoreState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.createStore(),
            reducer = VoiceAssistantProductReducer()
        )
        object : VoiceAssistantProductDialogStore,
            Store<VoiceAssistantProductDialogStore.Action, VoiceAssistantProductDialogStore.State, VoiceAssistantProductDialogStore.Label> by store {

            // Releases the kept state together with the store
            override fun dispose() {
                store.dispose()
                // Pairs with saveState in create, so the keeper stops supplying this store's state
                // once the dialog is disposed.
                stateKeeper.unregister()
            }
        }.also { wrapper ->
            saveState(wrapper)
            return wrapper
        }
    }
}
