/*
 * Retrofit interface for shops: a GET lists all of them, and a POST sends a CoordinateRequest and
 * gets the closest shops back as ClosestShopDto. Both replies are wrapped in BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.CoordinateRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.shop.ClosestShopDto
import ru.caldefen.data.remote.response.shop.ShopsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ShopsApi {

    @GET("shops/list/")
    suspend fun getShops(): BasicResponse<ShopsDto>

    @POST("shops/closest/")
    suspend fun getClosestShops(@Body request: CoordinateRequest): BasicResponse<ClosestShopDto>

}
