package app.aldetro

import q.eablkybsjg_2
import q.lqeggnwhkg_2
import q.wkgbmnqykc_2
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore
import app.state2.StateKeeper

class LanneTixStoreProvider(
    private val storeFactory: lqeggnwhkg_2,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: LanneTixExecutorsFactory
) {

    /**
     * Navigation.Back is the intent handed to the store when it is created.
     */
    private val initialStates =
        wkgbmnqykc_2(LanneTixStore.Navigation.Back)

    /**
     * The wrapped store is registered with the state keeper as soon as it is built, so its state
     * can be restored later.
     */
    fun createStore(): LanneTixStore =
        StoreWrapper(
            storeFactory.iobyxmoadg(
                name = LanneTixStoreProvider::class.java.name,
                state = loadState(),
                initialIntents = initialStates,
                executor = executorsFactory.createExecutor(),
                reducer = StateReducer()
            ),
            this
        ).saveState()

    /**
     * Falls back to a default State when nothing is stored under STATE_KEY.
     */
    private fun loadState(): LanneTixStore.State =
        stateKeeper.get<LanneTixStore.State>(STATE_KEY) ?: LanneTixStore.State()

    private fun LanneTixStore.saveState(): LanneTixStore {
        stateKeeper.register(this, STATE_KEY) { state }
        return this
    }

    private class StoreWrapper(
        private val store: eablkybsjg_2<LanneTixStore.Intent2, LanneTixStore.State, LanneTixStore.Effect>,
        private val provider: LanneTixStoreProvider
    ) : LanneTixStore,
        eablkybsjg_2<LanneTixStore.Intent2, LanneTixStore.State, LanneTixStore.Effect> by store {

        /**
         * The wrapped store's call runs first, and then the keeper saves, so the last state is
         * kept.
         */
        override fun eablkybsjg() {
            store.eablkybsjg()
            provider.stateKeeper.save()
        }
    }

    companion object {
        private const val STATE_KEY = "prize_raffle_store_state"
    }
}
