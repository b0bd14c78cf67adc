/*
 * Builds the promo code popup store. The initial state is a snapshot saved earlier under STATE_KEY
 * if one exists, otherwise it is built from the dialog arguments. The store is created with a
 * bootstrap effect, the executor and the reducer, then wrapped so that disposing it also
 * unregisters the state keeper. The wrapper, not the inner store, is registered for state saving
 * and returned to callers.
 */
package app.promocode.popup

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Effect
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Action as Intent
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Label
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.State

/**
 * Фабрика для создания [PromoCodePopupDialogStore]
 */
@Suppress("OPT_IN_USAGE", "UNCHECKED_CAST")
class PromoCodePopupDialogStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PromoCodePopupExecutorFactory,
    private val args: PromoCodePopupDialogArgs
) {

    /**
     * Passed as the bootstrapper, so ShowMessageEffect is the one effect the executor's
     * handleAction receives, and that is where the popup view analytics event starts.
     */
    private val bootstrapActions: IntentList<Effect.ShowMessageEffect> = IntentList(
        Effect.ShowMessageEffect
    )

    private fun loadState(): State {
        // A null result means nothing was saved, so the state is filled from args; a non-null
        // snapshot replaces args entirely.
        val savedState = stateKeeper.consume<State>(STATE_KEY)
        return savedState ?: State(
            isDeepLink = args.isDeepLink,
            subtitleText = args.subtitleText,
            groupCode = args.groupCode,
            title = args.title,
            subtitle = args.subtitle,
            promoCode = args.promoCode,
            text = args.text,
            popupId = args.popupId
        )
    }

    private fun saveState(store: PromoCodePopupDialogStore) {
        // The lambda reads the store's current state each time the keeper asks for it, under the
        // same key that loadState reads back.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): PromoCodePopupDialogStore {
        // The store is named after the factory's fully qualified class name, so every store this
        // factory creates gets the same name.
        val storeName = PromoCodePopupDialogStoreFactory::class.java.name
        val initState = loadState()

        val store = storeFactory.create(
            name = storeName,
            initialState = initState,
            bootstrapper = bootstrapActions,
            executorFactory = executorsFactory.provideExecutor(),
            reducer = PromoCodePopupReducer()
        )

        // Wrapping happens before registration so the registered and returned instance is the one
        // whose dispose also unregisters the keeper.
        val delegatingStore = DelegatingPromoCodePopupDialogStore(store, this)
        saveState(delegatingStore)
        return delegatingStore
    }

    private class DelegatingPromoCodePopupDialogStore(
        private val store: Store<Intent, State, Label>,
        private val factory: PromoCodePopupDialogStoreFactory
    ) : PromoCodePopupDialogStore, Store<Intent, State, Label> by store {
        override fun dispose() {
            // The inner store is disposed first, then unregister is called, which here passes no
            // key.
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * Both consume and register use this key, so changing it leaves any previously saved state
         * unreachable.
         */
        private const val STATE_KEY = "promo_code_popup_dialog_store_state"
    }
}
