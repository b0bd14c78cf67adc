/*
 * Fetches OrderReferences for a list of rate variants by passing the list unchanged to the rate
 * calculator service and returning its answer, with no filtering or mapping in between.
 */
package app.order

import app.api2.RateCalculatorService
import app.domain.base.ResultUseCase
import app.order3.OrderReferences
import app.rate.RateVariantModel
import kotlinx.coroutines.CoroutineDispatcher

class FetchRatesUseCase internal constructor(
    private val otherRemoteSource: RateCalculatorService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<FetchRatesUseCase.Params, OrderReferences>(coroutineDispatcher) {

    /**
     * An empty list is forwarded as is.
     */
    data class Params(val rateVariants: List<RateVariantModel>)

    override suspend fun execute(parameters: Params): OrderReferences {
        return otherRemoteSource.calculateRates(parameters.rateVariants)
    }
}
