/*
 * Retrofit interface for purchases: getPurchases posts a SyvoTraRequest and returns PurchasesDto,
 * while retryPurchase posts a RepeatPurchaseRequest and gets only the BasicResponse wrapper with a
 * Unit payload.
 */
package app.api

import ru.caldefen.data.remote.request.SyvoTraRequest
import ru.caldefen.data.remote.request.RepeatPurchaseRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.order.PurchasesDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchasesApi {

    @POST("purchases/list/")
    suspend fun getPurchases(@Body request: SyvoTraRequest): BasicResponse<PurchasesDto>

    @POST("purchases/retry/")
    suspend fun retryPurchase(@Body request: RepeatPurchaseRequest): BasicResponse<Unit>

}
