/*
 * Fetches restaurant data from the partner API for three cases: one restaurant's details, a list
 * of restaurants by category and city, and product details by article. Each method builds its own
 * request object, passes the response through requireSuccess, and hands the result to a different
 * mapping function on the same mapper.
 */
package app.remote.source

import app.api.PartnerApiService
import app.api2.RestaurantService
import app.mapper.RestaurantMapper
import app.remote.config.requireSuccess
import app.restaurant.Restaurants
import ru.caldefen.data.remote.request.partners.GetRestaurantInfoRequest
import ru.caldefen.data.remote.request.partners.GetRalsaTixRequest
import ru.caldefen.data.remote.request.partners.GetRestaurantsRequest
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTixDetails
import venue.ServerCategory

class RestaurantRemoteSourceImpl(
    private val partnerApiService: PartnerApiService,
    private val restaurantResponseMapper: RestaurantMapper,
) : RestaurantService {

    /**
     * A null sectionCode is passed into the request unchanged, and page goes through as given
     * without any range check here.
     */
    override suspend fun getRestaurantDetails(
        partnerCode: String,
        sectionCode: String?,
        page: Int,
    ): RestaurantDetails {
        val response = partnerApiService.getRestaurantInfo(
            request = GetRestaurantInfoRequest(
                partnerCode = partnerCode,
                sectionCode = sectionCode,
                page = page,
            ),
        )
        return restaurantResponseMapper.mapDetails(response.requireSuccess())
    }

    override suspend fun getRestaurantsByType(
        type: ServerCategory,
        cityId: String,
    ): Restaurants {
        // The category enum itself is not sent; only its serverValue string goes into the request.
        val response = partnerApiService.getRestaurants(
            GetRestaurantsRequest(
                type = type.serverValue,
                cityId = cityId,
            ),
        )
        return restaurantResponseMapper.mapRestaurants(response.requireSuccess())
    }

    override suspend fun getRalsaTixDetails(
        partnerCode: String,
        article: String,
    ): RalsaTixDetails {
        val response = partnerApiService.getRalsaTix(
            GetRalsaTixRequest(
                partnerCode = partnerCode,
                article = article,
            ),
        )
        // Product details use mapProductDetails, not mapDetails, even though both come from the
        // same partner API.
        return restaurantResponseMapper.mapProductDetails(response.requireSuccess())
    }
}
