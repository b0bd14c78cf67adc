package app.coupons.store

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore

/**
 * Фабрика для создания сторы "Мои купоны".
 * Управляет состоянием и жизненным циклом сторы.
 */
public class MyCouponsStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: MyCouponsExecutorsFactory
) {

    /**
     * Начальные действия при создании сторы.
     */
    private val initialIntents: IntentList<MyCouponsStore.Effect> = IntentList(
        MyCouponsStore.Effect.Nothing
    )

    /**
     * Создает обертку сторы.
     * Восстанавливает состояние из StateKeeper или создает новое.
     */
    public fun create(): MyCouponsStore {
        // Restored state is taken out of the StateKeeper by its key; a fresh default State is used
        // only if nothing was saved under it.
        val initialState = stateKeeper
            .consume<MyCouponsStore.State>(KEY_MY_COUPONS_STORE_STATE)
            ?: MyCouponsStore.State()

        val store = storeFactory.create(
            name = MyCouponsStoreFactory::class.java.name,
            initialState = initialState,
            bootstrapper = initialIntents,
            executorFactory = executorsFactory.create(),
            reducer = MyCouponsReducer()
        )

        // The wrapper is what gets registered and returned, so disposing it also drops the
        // saved-state entry.
        val myStore = StoreWrapper(store = store, factory = this)
        register(myStore)

        return myStore
    }

    /**
     * Регистрирует состояние сторы в StateKeeper для сохранения при пересоздании.
     */
    private fun register(myCouponsStore: MyCouponsStore) {
        // The lambda reads the state at save time, so the latest state is kept when the screen is
        // recreated.
        stateKeeper.register(
            myCouponsStore,
            KEY_MY_COUPONS_STORE_STATE
        ) { state }
    }

    /**
     * Обертка над стором, которая при dispose также снимает регистрацию в StateKeeper.
     */
    private class StoreWrapper(
        private val store: Store<MyCouponsStore.Intent, MyCouponsStore.State, MyCouponsStore.Event>,
        private val factory: MyCouponsStoreFactory
    ) : MyCouponsStore, Store<MyCouponsStore.Intent, MyCouponsStore.State, MyCouponsStore.Event> by store {

        override fun dispose() {
            store.dispose()
            // The state is unregistered right after the store is disposed, so a disposed store is
            // never asked to save its state.
            factory.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * One fixed key means only one saved coupons state can be kept at a time.
         */
        private const val KEY_MY_COUPONS_STORE_STATE = "my_coupons_store_state"
    }
}
