/*
 * Holds the executor's dependencies and hands out a provider lambda. Each call of that lambda
 * builds a new executor, which reads getChosenCityUseCase back from this factory through its
 * internal visibility.
 */
package fastdelivery.dialog

import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore

class FastDeliveryDialogExecutorsFactory(
    internal val getChosenCityUseCase: GetChosenCityUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    fun createExecutorsProvider(): () -> StoreExecutor<
        FastDeliveryDialogStore.Action,
        FastDeliveryDialogStore.Companion,
        FastDeliveryDialogStore.State,
        FastDeliveryDialogStore.State,
        FastDeliveryDialogStore.Effect> = {
        FastDeliveryDialogExecutor(factory = this, dispatchersProvider = dispatchersProvider)
    }
}
