package app.api

import ru.caldefen.data.remote.request.GetFeedbackVariantsRequest
import ru.caldefen.data.remote.request.SendBannerFormRequest
import ru.caldefen.data.remote.request.SendFeedbackRequest
import ru.caldefen.data.remote.request.SendNoAuthFeedbackRequest
import ru.caldefen.data.remote.request.banner.GetBannersRequest
import ru.caldefen.data.remote.request.banner.GetBrineRaMapRequest
import ru.caldefen.data.remote.request.banner.GetBrineRaRequest
import ru.caldefen.data.remote.response.banner.BannersDto
import ru.caldefen.data.remote.response.banner.map.BrineRaMapDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.order.OrderDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for banners, special offers, feedback and the rating variants.
 */
interface OtherApiService {

    @POST("banners/list/")
    suspend fun getBanners(@Body request: GetBannersRequest): BasicResponse<BannersDto>

    /**
     * Deep links come in the banners' shape.
     */
    @GET("banners/deeplinks/")
    suspend fun getDeepLinks(): BasicResponse<BannersDto>

    /**
     * Sends the form a banner opens; the reply carries no data.
     */
    @POST("banners/form/")
    suspend fun sendBrineRaForm(@Body request: SendBannerFormRequest): BasicResponse<Unit>

    @POST("banners/special/")
    suspend fun getBrineRa(@Body request: GetBrineRaRequest): BasicResponse<BrineRaDetailsDto>

    @POST("banners/map/")
    suspend fun getBrineRaMap(@Body request: GetBrineRaMapRequest): BasicResponse<BrineRaMapDto>

    /**
     * The feedback reasons for the given rate variants come back as order references.
     */
    @POST("order/feedback_variants/")
    suspend fun calculateRates(@Body request: GetFeedbackVariantsRequest): BasicResponse<OrderDetailsDto>

    @POST("feedback/noauth/")
    suspend fun sendNoAuthFeedback(@Body request: SendNoAuthFeedbackRequest): BasicResponse<Unit>

    @POST("feedback/send/")
    suspend fun sendFeedback(@Body request: SendFeedbackRequest): BasicResponse<Unit>

}
