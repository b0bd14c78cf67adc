package app.remote.source

import app.api.PartnerApiService
import app.api2.RestaurantService
import app.mapper.RestaurantResponseMapper
import app.remote.config.requireSuccess
import app.restaurant.Restaurants
import ru.caldefen.data.remote.request.partners.GetRestaurantInfoRequest
import ru.caldefen.data.remote.request.partners.GetRalsaTixRequest
import ru.caldefen.data.remote.request.partners.GetRestaurantsRequest
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTixDetails
import venue.ServerCategory

/**
 * Every call goes through requireSuccess before mapping, so callers receive only mapped domain
 * models.
 */
class RestaurantRemoteSourceImpl(
    private val partnerApiService: PartnerApiService,
    private val restaurantResponseMapper: RestaurantResponseMapper,
) : RestaurantService {

    override suspend fun getRestaurant(
        partnerCode: String,
        sectionCode: String,
        page: Int,
    ): RestaurantDetails {
        // The section code is sent as the request's categoryCode, so the two names refer to the
        // same value.
        val response = partnerApiService.getRestaurantInfo(
            request = GetRestaurantInfoRequest(
                partnerCode = partnerCode,
                categoryCode = sectionCode,
                page = page,
            ),
        )
        // The page number is passed through as given, with no check on its range.
        return restaurantResponseMapper.mapDetails(response.requireSuccess())
    }

    override suspend fun getRestaurants(
        type: ServerCategory,
        cityId: String,
    ): Restaurants {
        // The category goes over the wire as its serverValue, not as the enum itself.
        val response = partnerApiService.getRestaurants(
            GetRestaurantsRequest(
                type = type.serverValue,
                cityId = cityId,
            ),
        )
        return restaurantResponseMapper.mapRestaurants(response.requireSuccess())
    }

    override suspend fun getRalsaTix(
        partnerCode: String,
        article: String,
    ): RalsaTixDetails {
        val response = partnerApiService.getRalsaTix(
            GetRalsaTixRequest(
                partnerCode = partnerCode,
                article = article,
            ),
        )
        // Each method uses its own mapper function matching its response type.
        return restaurantResponseMapper.mapProductDetails(response.requireSuccess())
    }
}
