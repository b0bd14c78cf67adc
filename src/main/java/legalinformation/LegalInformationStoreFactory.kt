/*
 * Assembles the legal-information store from a generic store factory and keeps its state in the
 * state keeper. create first reads any saved state under a fixed key, falling back to a default
 * State. It then builds the store from the bootstrapper, the fresh-executor lambda and the
 * ScreenComponent reducer. Finally it wraps the store and registers the wrapper so its current
 * state is saved under that same key. readState and saveStore must use identical keys, or saved
 * state would never be read back.
 */
package legalinformation

import app.state2.StateKeeper
import store2.StoreExecutor
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore

class LegalInformationStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory
) {
    /**
     * This is held in a field, so one bootstrapper instance is passed to every store this factory
     * creates. It carries the Closed effect that makes the executor dispatch the Site result.
     */
    private val bootstrapper = SimpleBootstrapper(LegalInformationStore.LegalInformationEffect.Closed)

    fun create(
    ): LegalInformationStore {
        // The store is named after this factory class.
        val name: String = LegalInformationStoreFactory::class.java.name
        val state: LegalInformationStore.State = readState()
        val executor: () -> StoreExecutor<LegalInformationStore.LegalInformationIntent, LegalInformationStore.LegalInformationEffect, LegalInformationStore.State, LegalInformationStoreFactory.Result, LegalInformationStore.LegalInformationNews> =
            executorsFactory.createExecutor()
        val reducer = ScreenComponent()
        val factory: Store<LegalInformationStore.LegalInformationIntent, LegalInformationStore.State, LegalInformationStore.LegalInformationNews> = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executor,
            reducer = reducer
        )
        return StoreWrapper(factory).also { saveStore(it) }
    }

    private fun readState(): LegalInformationStore.State {
        return stateKeeper.get("LegalInformation_store_state") ?: LegalInformationStore.State()
    }

    private fun saveStore(store: LegalInformationStore) {
        // The lambda reads state from the registered store, so the keeper saves whatever state the
        // store holds when saving happens.
        stateKeeper.register(store, "LegalInformation_store_state") { state }
    }

    // Delegates to the created store and stops state saving once it is disposed.
    private inner class StoreWrapper(private val store: Store<LegalInformationStore.LegalInformationIntent, LegalInformationStore.State, LegalInformationStore.LegalInformationNews>) :
        LegalInformationStore,
        Store<LegalInformationStore.LegalInformationIntent, LegalInformationStore.State, LegalInformationStore.LegalInformationNews> by store {

        /**
         * The delegate is disposed before the shared state keeper is unregistered.
         */
        override fun dispose() {
            store.dispose()
            stateKeeper.unregisterAll()
        }
    }

    /**
     * Results flow from the executor to the reducer. Site is the only variant, and it carries the
     * address to put into state.
     */
    sealed class Result {
        data class Site(
            val url: String
        ) : Result()
    }

}
