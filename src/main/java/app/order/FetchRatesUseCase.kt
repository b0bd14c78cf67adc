package app.order

import app.api2.RateRepository
import app.domain.base.ResultUseCase
import app.order3.OrderReferences
import app.rate.RateVariant
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends all rate variants in one call and returns the repository result unchanged.
 */
class FetchRatesUseCase internal constructor(
    private val otherRemoteSource: RateRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<FetchRatesUseCase.Params, OrderReferences>(coroutineDispatcher) {

    data class Params(val rateVariants: List<RateVariant>)

    /**
     * An empty variant list is passed through as is.
     */
    override suspend fun doExecute(parameters: Params): OrderReferences {
        return otherRemoteSource.calculateRates(parameters.rateVariants)
    }
}
