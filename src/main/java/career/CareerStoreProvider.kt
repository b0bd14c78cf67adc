/*
 * Supplies a lambda that creates a new CareerExecutor each time it is called. The executor answers
 * the startup Loaded event with a Site destination carrying a fixed URL, which the reducer writes
 * into state. It answers a Load intent by publishing a Dismiss label. Neither path reads the state
 * passed in through getState.
 */
package career

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.career.store.CareerStore

/**
 * Провайдер фабрики CareerExecutor для CareerStore.
 */
internal class CareerStoreProvider(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory rather than an executor, so the store builds its own instance when it
     * needs one.
     */
    fun createStore(): () -> StoreExecutor<CareerStore.Intent, CareerStore.Event, CareerStore.State, CareerStoreFactory.StoreDestination, CareerStore.Label> =
        { CareerExecutor(dispatchersProvider) }

    internal companion object {
        /**
         * Private inside the companion, so it can only be created through createStore.
         */
        private class CareerExecutor(
            dispatchersProvider: AppDispatchers
        ) : SuspendDelegationExecutor<CareerStore.Intent, CareerStore.Event, CareerStore.State, CareerStoreFactory.StoreDestination, CareerStore.Label>(
            dispatchersProvider
        ) {

            override suspend fun handleIntent(
                intent: CareerStore.Intent,
                getState: () -> CareerStore.State
            ) {
                when (intent) {
                    // Load triggers no reload here; it only emits a one-off Dismiss label for
                    // observers.
                    CareerStore.Intent.Load -> {
                        // Публикуем метку Dismiss
                        publish(CareerStore.Label.Dismiss)
                    }
                }
            }

            override suspend fun handleAction(
                action: CareerStore.Event,
                getState: () -> CareerStore.State
            ) {
                when (action) {
                    CareerStore.Event.Loaded -> {
                        // Передаём редьюсеру Site с URL
                        dispatch(
                            CareerStoreFactory.StoreDestination.Site(
                                url = "https://retail.example/m/employees/"
                            )
                        )
                    }
                }
            }
        }
    }
}
