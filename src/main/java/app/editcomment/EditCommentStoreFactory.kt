/*
 * Builds the edit-comment store from the shared StoreFactory, with Action.Start as its bootstrap.
 * It seeds the state from StateKeeper or from the order id in args, then registers the store so
 * its state is kept. Disposing the returned store disposes the delegate and then unregisters it
 * from StateKeeper.
 */
package app.editcomment

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.Action
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.Intent
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.Label
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore.State

class EditCommentStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: EditCommentFeature,
    private val args: EditCommentArgs
) {

    /**
     * Dispatches Action.Start once when the store starts.
     */
    private val initialIntents = IntentList(Action.Start)

    fun create(): EditCommentStore {

        val delegate = storeFactory.create(
            name = EditCommentStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = initialIntents,
            executorFactory = executorsFactory.createExecutorsFactory(),
            reducer = EditCommentReducer()
        )
        // Wraps the delegate so that every Store call goes to it, while dispose also drops the
        // StateKeeper registration.
        val store = object : EditCommentStore, Store<Intent, State, Label> by delegate {
            override fun dispose() {
                delegate.dispose()
                stateKeeper.unregister()
            }
        }
        saveStore(store)
        return store
    }


    private fun loadState(): State {

        // loadState and saveStore use the same key string, so a state kept by saveStore is the one
        // loadState finds. With no saved state, it falls back to a fresh State holding only
        // orderId.
        return stateKeeper.get("edit_comment_store_state")
            ?: State(orderId = args.orderId)
    }

    private fun saveStore(store: EditCommentStore) {
        stateKeeper.register(store, "edit_comment_store_state") { state }
    }

    companion object
}
