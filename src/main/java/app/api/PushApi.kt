/*
 * Retrofit interface for push data. The three GETs take no arguments, and getPushes and
 * getPushOrders hit different paths but share the PushesDto reply type. Discounts come back as
 * CouponGroupsDto, and updatePushStatus is the only call that sends a body.
 */
package app.api

import ru.caldefen.data.remote.request.UpdatePushStatusRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.coupon.CouponGroupsDto
import ru.caldefen.data.remote.response.push.PushesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PushApi {

    @GET("push/list/")
    suspend fun getPushes(): BasicResponse<PushesDto>

    @GET("push/orders/")
    suspend fun getPushOrders(): BasicResponse<PushesDto>

    @GET("push/discounts/")
    suspend fun getCouponGroups(): BasicResponse<CouponGroupsDto>

    @POST("push/update/")
    suspend fun updatePushStatus(@Body request: UpdatePushStatusRequest): BasicResponse<Unit>

}
