/*
 * Fetches a promotion from the remote API and turns it into the domain model. getPromotion wraps
 * its two arguments in a request body and sends it. It then pulls the body out as a PromotionDto
 * through getRequiredBody and hands that to the mapper.
 */
package app.remote.source

import app.api.PromotionApi
import app.api2.PromotionService
import app.mapper.PromotionMapper
import app.remote.config.getRequiredBody
import ru.caldefen.data.remote.request.PromotionRequest
import ru.caldefen.data.remote.response.promo.PromotionDto
import ru.caldefen.domain.model.promo.Promotion

class PromoRemoteSourceImpl(
    private val promoApiService: PromotionApi,
    private val mapper: PromotionMapper,
) : PromotionService {

    override suspend fun getPromotion(withOnboarding: Boolean, itemId: String?): Promotion {
        // Arguments are passed positionally and unchanged, so a null itemId goes into the request
        // as null.
        val request = PromotionRequest(
            withOnboarding,
            itemId
        )
        val promotionDto = promoApiService.getPromotion(body = request)
        val response = promotionDto.getRequiredBody<PromotionDto>()
        return mapper.mapPromotion(dto = response)
    }
}
