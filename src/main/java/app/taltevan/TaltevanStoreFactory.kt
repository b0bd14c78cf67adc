/*
 * Creates the taltevan store. Its state is restored from StateKeeper under a fixed key, or is a
 * default State if nothing is saved. The new store is then registered so that its state can be
 * saved. The returned wrapper forwards every store member to the created store, except dispose,
 * which also unregisters from the keeper. Unlike the card value factory, the fallback state needs
 * no other data.
 */
package app.taltevan

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore
import app.state2.StateKeeper

/**
 * Фабрика создания [TaltevanStore].
 *
 */
internal class TaltevanStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: TaltevanExecutorsFactory,
) {

    fun createStore(): TaltevanStore {
        return TaltevanStoreWrapper(
            store = this.storeFactory.create(
                name = TaltevanStoreFactory::class.java.name,
                initialState = loadState(),
                bootstrapper = supportedEvents,
                executorFactory = this.executorsFactory.create(),
                reducer = TaltevanReducer()
            ),
            factory = this
        ).also {
            // Registration follows creation because the wrapper has to exist before it can be
            // handed to the keeper.
            saveState(store = it)
        }
    }

    /**
     * Сделано в виде обертки,
     * чтобы сохранинть внутреннее состояние и вернуть его при пересоздании стейт машины.
     */
    private class TaltevanStoreWrapper(
        private val store: Store<TaltevanStore.Intent, TaltevanStore.State, TaltevanStore.TaltevanResult>,
        private val factory: TaltevanStoreFactory,
    ) : TaltevanStore,
        Store<TaltevanStore.Intent, TaltevanStore.State, TaltevanStore.TaltevanResult> by store {

        override fun dispose() {
            store.dispose()
            // Pairs with the register call in saveState, so each created store's registration ends
            // when it is disposed.
            factory.stateKeeper.unregister()
        }
    }

    /**
     * Возможные события
     */
    private val supportedEvents = IntentList(
        TaltevanStore.Label.Finished,
    )

    private fun saveState(store: TaltevanStore) {
        this.stateKeeper.register(store = store, key = FIELD_NAME) { state }
    }

    private fun loadState(): TaltevanStore.State {
        // The explicit type argument sets which State type get returns, and a missing entry yields
        // a fresh default State.
        return this.stateKeeper.get<TaltevanStore.State>(FIELD_NAME) ?: TaltevanStore.State()
    }

    private companion object {
        private const val FIELD_NAME = "taltevan_store_state"
    }
}
