package app.api

import ru.caldefen.data.remote.request.partners.GetRalsaTixRequest
import ru.caldefen.data.remote.request.partners.GetRestaurantInfoRequest
import ru.caldefen.data.remote.request.partners.GetRestaurantsRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.restaurants.RalsaTixDetailsDto
import ru.caldefen.data.remote.response.restaurants.RestaurantDetailsDto
import ru.caldefen.data.remote.response.restaurants.RestaurantsDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for partner restaurants: the list, one restaurant's menu page and one dish.
 */
interface PartnerApiService {

    @POST("partners/list/")
    suspend fun getRestaurants(@Body request: GetRestaurantsRequest): BasicResponse<RestaurantsDto>

    /**
     * One restaurant with the dishes of the requested section and page.
     */
    @POST("partners/info/")
    suspend fun getRestaurantInfo(@Body request: GetRestaurantInfoRequest): BasicResponse<RestaurantDetailsDto>

    @POST("partners/product/")
    suspend fun getRalsaTix(@Body request: GetRalsaTixRequest): BasicResponse<RalsaTixDetailsDto>

}
