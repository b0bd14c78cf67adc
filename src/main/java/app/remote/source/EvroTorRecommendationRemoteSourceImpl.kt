package app.remote.source

import app.api.CatalogApi
import app.api2.DeliveryOptionsService
import app.mapper.ProductMapper
import app.recommendation2.Recommendation
import app.remote.config.getRequiredBody
import ru.caldefen.data.remote.request.EvroTorRecommendationRequest

/**
 * Maps each recommendation kind onto a single catalog endpoint and turns the unwrapped response
 * into a Recommendation through the mapper.
 */
class EvroTorRecommendationRemoteSourceImpl(
    private val catalogApiService: CatalogApi,
    private val evroTorMapper: ProductMapper,
) : DeliveryOptionsService {

    override suspend fun getPopular(
        deviceId: String?,
        shopId: String?,
        deliveryType: String?
    ): Recommendation {
        // The type string alone picks the recommendation kind; all four calls share one endpoint
        // and differ only in this value and in whether product ids are sent.
        return catalogApiService.getRecommendations(
            request = EvroTorRecommendationRequest(
                METHOD_POPULAR_RECOMMENDATION,
                deviceId.orEmpty(),
                shopId,
                deliveryType
            )
        ).getRequiredBody().let(evroTorMapper::toRecommendation)
    }

    /**
     * Positional arguments depend on the request's parameter order; reordering its constructor
     * would silently swap deviceId, shopId and deliveryType here.
     */
    override suspend fun getPersonalComposite(
        deviceId: String?,
        shopId: String?,
        deliveryType: String?
    ): Recommendation {
        return catalogApiService.getRecommendations(
            request = EvroTorRecommendationRequest(
                METHOD_PERSONAL_RECOMMENDATION,
                deviceId.orEmpty(),
                shopId,
                deliveryType
            )
        ).getRequiredBody().let(evroTorMapper::toRecommendation)
    }

    override suspend fun getRelated(
        deviceId: String?,
        shopId: String?,
        deliveryType: String?,
        productIds: List<String>?
    ): Recommendation {
        // Named arguments keep the product ids bound correctly; a null productIds list is passed through
        // as is, not replaced with an empty one.
        return catalogApiService.getRecommendations(
            request = EvroTorRecommendationRequest(
                type = METHOD_RELATED_ITEMS_FOR_CART,
                deviceId = deviceId.orEmpty(),
                shopId = shopId,
                deliveryType = deliveryType,
                productIds = productIds
            )
        ).getRequiredBody().let(evroTorMapper::toRecommendation)
    }

    override suspend fun getAlternatives(
        deviceId: String?,
        shopId: String?,
        deliveryType: String?,
        productIds: List<String>?
    ): Recommendation {
        return catalogApiService.getRecommendations(
            request = EvroTorRecommendationRequest(
                type = METHOD_RELATED_ITEMS_FOR_PRODUCT,
                deviceId = deviceId.orEmpty(),
                shopId = shopId,
                deliveryType = deliveryType,
                productIds = productIds
            )
        ).getRequiredBody().let(evroTorMapper::toRecommendation)
    }

    /**
     * These values are sent as the request type and must match the names the service expects, so
     * renaming one changes which recommendations come back.
     */
    private companion object {
        const val METHOD_POPULAR_RECOMMENDATION = "partnerRecommendations/popular"
        const val METHOD_PERSONAL_RECOMMENDATION = "partnerRecommendations/personalComposite"
        const val METHOD_RELATED_ITEMS_FOR_CART = "productRecommendations/related"
        const val METHOD_RELATED_ITEMS_FOR_PRODUCT = "productRecommendations/alternatives"
    }
}
