/*
 * Retrofit call that posts an SbpPayRequest to the pay path and returns SbpPaymentDto inside
 * BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.sbp.SbpPayRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.sbp.SbpPaymentDto
import retrofit2.http.Body
import retrofit2.http.POST

interface SbpApi {

    @POST("sbp/pay/")
    suspend fun paySbp(@Body request: SbpPayRequest): BasicResponse<SbpPaymentDto>

}
