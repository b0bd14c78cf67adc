/*
 * Forwards fetched cart parameters to the specific order executor, first as a CartFetched store
 * result and then their warning through showWarning.
 */
package app.collect

import basket.CartParams
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore

internal class LoadCartParamsSuspend(private val executor: SpecificOrderExecutor) {
    suspend operator fun invoke(cartParams: CartParams) {
        executor.dispatchMessage(SpecificOrderStore.SpecificOrderResult.CartFetched(cartParams))
        executor.showWarning(cartParams.warning)
    }
}
