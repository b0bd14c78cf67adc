/*
 * Implements RateCalculatorService on OtherApiService: rate variants are converted to request
 * form, sent in one call, and the reply passes through requireSuccess before OrderMapper turns it
 * into OrderReferences.
 */
package app.remote.source

import app.api.OtherApiService
import app.api2.RateCalculatorService
import app.dto.RateVariantMapper
import app.mapper.OrderMapper
import app.order3.OrderReferences
import app.rate.RateVariantModel
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.GetFeedbackVariantsRequest

internal class OtherRemoteSourceImpl(
    private val otherApiService: OtherApiService,
    private val orderResponseMapper: OrderMapper,
    private val rateVariantDtoMapper: RateVariantMapper,
) : RateCalculatorService {

    override suspend fun calculateRates(rateVariants: List<RateVariantModel>): OrderReferences {
        // The map keeps the order of the variants, and an empty list still builds a request and
        // makes the call.
        val requestRateVariants = rateVariants.map(rateVariantDtoMapper::toRateVariant)
        val request = GetFeedbackVariantsRequest(requestRateVariants)

        return otherApiService.calculateRates(request)
            .requireSuccess()
            .let(orderResponseMapper::toOrderDetailsReferences)
    }
}
