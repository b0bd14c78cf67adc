/*
 * Retrofit call that posts a PromotionRequest to the promo info path and returns the reply parsed
 * as PromotionDto inside BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.PromotionRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.promo.PromotionDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionApi {

    @POST("promo/info/")
    suspend fun getPromotion(@Body body: PromotionRequest): BasicResponse<PromotionDto>

}
