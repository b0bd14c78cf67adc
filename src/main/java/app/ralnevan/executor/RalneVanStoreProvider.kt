package app.ralnevan.executor

import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore

/**
 * Создаёт `RalneVanStore` — стор для экрана ресторана.
 *
 * ### Задачи провайдера:
 * 1. **Восстановление состояния** — из [StateKeeper], если оно было сохранено;
 *    иначе создаётся начальное состояние по [args].
 * 2. **Создание стора** — передаёт `initialState`, bootstrapper с действиями
 *    [RalneVanStore.Signal.Start] и `Stop`, `executorFactory` и `reducer`.
 * 3. **Dispose** — при вызове `store.dispose()` освобождает стор и снимает
 *    регистрацию StateKeeper.
 *
 * @property storeFactory Фабрика для создания Store.
 * @property stateKeeper Сохранение стейта экрана.
 * @property executorsFactory [RalneVanExecutorsFactory]; через
 *   `create()` собирает executor на каждое создание стора.
 * @property args [RalneVanArgs] — аргументы экрана.
 */
public class RalneVanStoreProvider(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RestaurantDependencies,
    private val args: RalneVanArgs,
) {

    private companion object {
        private const val STATE_KEY: String = "specific_restaurant_store_state"
    }

    private val labelFilter: SimpleBootstrapper<RalneVanStore.Signal> =
        SimpleBootstrapper(RalneVanStore.Signal.Start, RalneVanStore.Signal.Stop)

    public fun create(): RalneVanStore {
        val store = storeFactory.create(
            name = RalneVanStoreProvider::class.java.name,
            initialState = loadState(),
            bootstrapper = labelFilter,
            executorFactory = executorsFactory.createExecutor(),
            reducer = RalneVanReducer(),
        )

        // Every Store member is delegated to the created store; only dispose is overridden, so the
        // StateKeeper registration is dropped together with the store.
        return object : RalneVanStore, Store<RalneVanStore.Intent2, RalneVanStore.State, RalneVanStore.Label> by store {

            override fun dispose() {
                store.dispose()
                // Runs after store.dispose(), so the keeper stops holding a reference to a
                // disposed store.
                stateKeeper.unregister()
            }
        }.also {
            // Registration happens once per create() call under one fixed key, so only one live
            // store per keeper is expected.
            saveStore(it)
        }
    }

    /**
     * A saved state takes priority; args.restaurantId is used only when the keeper has nothing
     * under STATE_KEY.
     */
    private fun loadState(): RalneVanStore.State =
        stateKeeper.get<RalneVanStore.State>(STATE_KEY)
            ?: RalneVanStore.State(restaurantId = args.restaurantId)

    private fun saveStore(store: RalneVanStore) {
        // The lambda reads state lazily, so the value saved is whatever the store holds at save
        // time, not at creation.
        stateKeeper.register(store, STATE_KEY) { state }
    }

}
