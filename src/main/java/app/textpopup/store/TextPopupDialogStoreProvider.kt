/*
 * Builds the text popup dialog store, taking its state from the dialog args unless the state
 * keeper holds a saved copy. create() passes the store factory the restored state, a bootstrapper
 * holding the Close action, the executor factory's output and a pass-through reducer. It then
 * registers the wrapped store with the keeper. The wrapper forwards every Store call to the built
 * store except dispose, which also unregisters from the keeper.
 */
package app.textpopup.store

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Intent2
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Result
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.State
import app.state2.StateKeeper

class TextPopupDialogStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: TextPopupDialogExecutorsFactory,
    private val args: TextPopupDialogArgs,
) {

    private val bootstrapper = IntentList(TextPopupDialogStore.Action2.Close)

    /**
     * A saved state wins over the args, so once a state is restored, new args do not change the
     * texts shown. The args fill the state only when nothing has been saved.
     */
    private fun restoreState(): TextPopupDialogStore.State {
        return stateKeeper.restore<TextPopupDialogStore.State>(STATE_KEY)
            ?: TextPopupDialogStore.State(
                args.isDeepLink,
                args.popupId,
                args.groupCode,
                args.title,
                args.subtitle,
                args.subtitleText,
                args.text,
                args.buttonText,
            )
    }

    private fun TextPopupDialogStore.registerStore() {
        stateKeeper.register(this, STATE_KEY) { state }
    }

    fun create(): TextPopupDialogStore {
        val store = storeFactory.create(
            name = TextPopupDialogStoreProvider::class.java.name,
            initialState = restoreState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.create(),
            reducer = TextPopupDialogReducer()
        )

        // Registration is done on the wrapper, so the keeper's lambda reads state through the
        // delegated store.
        return TextPopupDialogStoreWrapper(store, this).also { it.registerStore() }
    }

    private class TextPopupDialogStoreWrapper(
        private val store: Store<Intent2, State, Result>,
        private val provider: TextPopupDialogStoreProvider
    ) :
        TextPopupDialogStore,
        Store<Intent2, State, Result> by store {

        // Disposing the store also drops its saved state from the keeper.
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        private const val STATE_KEY = "text_popup_dialog_store_state"
    }
}
