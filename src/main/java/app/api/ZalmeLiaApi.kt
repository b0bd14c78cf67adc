/*
 * Retrofit interface for the ZalmeLia flow, where each call suspends and returns its reply inside
 * BasicResponse. Starting, changing the SydaDor contents and ordering are POSTs with typed bodies,
 * while clearing is a GET with no arguments and a Unit payload.
 */
package app.api

import ru.caldefen.data.remote.request.SydaDorOperateRequest
import ru.caldefen.data.remote.request.ZalmeLiaStartRequest
import ru.caldefen.data.remote.request.zalmelia.ZalmeLiaOrderRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.zalmelia.ZalmeLiaStartDto
import ru.caldefen.data.remote.response.zalmelia.cart.SydaDorDto
import ru.caldefen.data.remote.response.zalmelia.order.ZalmeLiaOrderDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ZalmeLiaApi {

    @POST("zalmelia/start/")
    suspend fun startZalmeLia(@Body request: ZalmeLiaStartRequest): BasicResponse<ZalmeLiaStartDto>

    @POST("zalmelia/cart/")
    suspend fun operateSydaDor(@Body request: SydaDorOperateRequest): BasicResponse<SydaDorDto>

    /**
     * A GET with no arguments and a Unit payload, so success is read from the BasicResponse
     * wrapper alone.
     */
    @GET("zalmelia/clear/")
    suspend fun clearSydaDor(): BasicResponse<Unit>

    /**
     * Places the scan-and-go order and returns ZalmeLiaOrderDto.
     */
    @POST("zalmelia/order/")
    suspend fun orderZalmeLia(@Body request: ZalmeLiaOrderRequest): BasicResponse<ZalmeLiaOrderDto>

}
