/*
 * Calls the future-purchases retry endpoint and reduces its response to one Warning.
 * extractWarning receives the error mapper and a reference to the selector's select function, and
 * the choice of warning is left to them.
 */
package app.remote.source

import app.api.FutureRetryApi
import app.api2.WarningService
import app.mapper.OrderMapper
import app.remote.config.ErrorResponseMapper
import app.remote.config.extractWarning
import app.warning.CartWarningSelector
import ru.caldefen.domain.model.common.Warning

class FuturePurchasesRemoteSourceImpl(
    private val futurePurchasesApiService: FutureRetryApi,
    private val orderResponseMapper: OrderMapper,
    private val responseErrorFactory: ErrorResponseMapper,
    private val cartWarningSelector: CartWarningSelector,
) : WarningService {

    override suspend fun getWarning(): Warning {
        // A new retry request is sent on every getWarning call, and nothing is cached between
        // calls.
        val response = futurePurchasesApiService.retryFuture()
        // The selector picks which of the response's warnings is shown
        return response.extractWarning(
            responseErrorFactory,
            cartWarningSelector::select,
        )
    }
}
