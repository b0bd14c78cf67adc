package fastdelivery.dialog

import app.dispatchers.DispatchersProvider
import app.domain.usecase.GetCityDetailsUseCase
import app.mvi.store.Executor
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore

internal class FastDeliveryDialogExecutorsFactory(
    internal val getChosenCityUseCase: GetCityDetailsUseCase,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Each call of the returned lambda builds a new executor, sharing this factory's use case and
     * dispatchers rather than sharing executor state.
     */
    fun createExecutorsProvider(): () -> Executor<
        FastDeliveryDialogStore.Action,
        FastDeliveryDialogStore.Bootstrap,
        FastDeliveryDialogStore.State,
        FastDeliveryDialogStore.State,
        FastDeliveryDialogStore.Effect> = {
        FastDeliveryDialogExecutor(factory = this, dispatchersProvider = dispatchersProvider)
    }
}
