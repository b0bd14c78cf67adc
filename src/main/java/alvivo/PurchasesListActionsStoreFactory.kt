/*
 * Creates the purchases list actions dialog store. The initial state comes from the state keeper
 * when one was saved, and otherwise from the section in the dialog args. The store uses the shared
 * executor factory, a reducer that never changes state, and a bootstrapper built from Message. The
 * returned wrapper delegates everything to the store, and it is registered with the state keeper
 * before it is handed out. Disposing the wrapper releases that registration.
 */
package alvivo

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Action
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Command
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Message
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.State
import app.state2.StateKeeper

class PurchasesListActionsStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PurchasesListActionsExecutorsFactory,
    private val args: PurchasesListActionsWithSectionDialogArgs
) : () -> PurchasesListActionsWithSectionDialogStore {

    override fun invoke(): PurchasesListActionsWithSectionDialogStore {
        val store = storeFactory.create(
            name = PurchasesListActionsStoreFactory::class.java.name,
            initialState = restoreState(),
            executorFactory = executorsFactory.invoke(),
            reducer = PurchasesListActionsReducer(),
            bootstrapper = IntentList(Message)
        )
        // The wrapper, not the raw store, is passed to saveState, so the state keeper holds the
        // object that callers dispose.
        return object : PurchasesListActionsWithSectionDialogStore, Store<Action, State, Command> by store {
            // Disposing the store also unregisters it from the state keeper.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.apply(::saveState)
    }

    /**
     * A restored state takes precedence, so args.section is only used when nothing was kept under
     * keyState.
     */
    private fun restoreState(): State = stateKeeper.get<State>(keyState) ?: State(section = args.section)

    private fun saveState(store: PurchasesListActionsWithSectionDialogStore) {
        // Registers under the same key that restoreState reads, so a state saved here is what the
        // next invoke starts from.
        stateKeeper.register(store, keyState) { state }
    }

    private companion object {

        /**
         * Both saving and restoring use this key, so renaming it makes earlier saved states
         * unreachable.
         */
        const val keyState = "purchases_list_actions_with_section_store_state"
    }
}
