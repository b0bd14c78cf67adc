/*
 * Turns each recommendation-tracking call into a single event request and sends it to the events
 * API service. Every method builds an EvroTorEventRequest from a private type constant, the device
 * and shop ids, and the one or two ids that event needs. It then suspends on sendEvent and passes
 * the response to requireSuccess. The class keeps no state besides the injected service, so calls
 * are independent and need no particular order.
 */
package app.remote.source

import app.api.EvroTorEventsApiService
import app.api2.RecommendationRepository
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.EvroTorEventRequest

/**
 * Maps each RecommendationRepository call onto one EvroTorEventRequest and sends it through
 * eventsApiService. Every method builds a fresh request, and each one carries deviceId and shopId.
 */
class EvroTorEventRemoteSourceImpl(
    private val eventsApiService: EvroTorEventsApiService
) : RecommendationRepository {
    /**
     * deviceId.orEmpty() turns a null device id into an empty string, so a request is still built
     * and sent. shopId is passed through unchanged and may stay null.
     */
    override suspend fun sendSectionView(
        deviceId: String?,
        sectionId: String,
        shopId: String?
    ) {
        // The section id travels in the sectionId field under the category view event.
        val request = EvroTorEventRequest(
            type = EVENT_CATEGORY_VIEW,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            sectionId = sectionId
        )
        // The method returns no value of its own. The response is checked only by requireSuccess,
        // so whatever that call does with a failed response is how the caller finds out.
        eventsApiService.sendEvent(request).requireSuccess()
    }

    override suspend fun sendRecommendationClick(
        deviceId: String?,
        productId: String,
        recommendationBlockId: String,
        shopId: String?
    ) {
        // The recommendation block id is sent too, so the tap is tied to the block as well as the
        // product.
        val request = EvroTorEventRequest(
            type = EVENT_RECOM_TAP,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            productId = productId,
            recommendationBlockId = recommendationBlockId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * Builds the same four fields as sendRecommendationClick: device, shop, product and block id.
     * The two requests differ only in the type string.
     */
    override suspend fun sendRecommendationView(
        deviceId: String?,
        productId: String,
        recommendationBlockId: String,
        shopId: String?
    ) {
        val request = EvroTorEventRequest(
            type = EVENT_RECOM_BASKET_ADD,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            productId = productId,
            recommendationBlockId = recommendationBlockId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * Carries only productId on top of the common device and shop fields.
     */
    override suspend fun sendProductView(
        deviceId: String?,
        productId: String,
        shopId: String?
    ) {
        val request = EvroTorEventRequest(
            type = EVENT_PRODUCT_VIEW,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            productId = productId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    override suspend fun sendOrderEvent(
        deviceId: String?,
        orderId: String,
        shopId: String?
    ) {
        // Only orderId is attached here. No productId or block id is set for this event.
        val request = EvroTorEventRequest(
            type = EVENT_ORDER_SUCCESS,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            orderId = orderId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * Sends only the common fields. When shopId is null, the request holds just a type and the
     * device id.
     */
    override suspend fun sendShopEvent(
        deviceId: String?,
        shopId: String?
    ) {
        val request = EvroTorEventRequest(
            type = EVENT_SET_CONTACT,
            deviceId = deviceId.orEmpty(),
            shopId = shopId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    override suspend fun sendBlockView(
        deviceId: String?,
        recommendationBlockId: String,
        shopId: String?
    ) {
        // This block-level event has a recommendation block id but no productId.
        val request = EvroTorEventRequest(
            type = EVENT_RECOM_VIEW,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            recommendationBlockId = recommendationBlockId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * Uses the same field set as sendProductView. Only the type constant differs, so the server
     * tells the two events apart by type alone.
     */
    override suspend fun sendProductClick(
        deviceId: String?,
        productId: String,
        shopId: String?
    ) {
        val request = EvroTorEventRequest(
            type = EVENT_BASKET_ADD,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            productId = productId
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * The phrase is forwarded exactly as given. An empty or blank phrase is not filtered out here.
     */
    override suspend fun sendSearchEvent(
        deviceId: String?,
        searchPhrase: String,
        shopId: String?
    ) {
        val request = EvroTorEventRequest(
            type = EVENT_SEARCH,
            deviceId = deviceId.orEmpty(),
            shopId = shopId,
            searchPhrase = searchPhrase
        )
        eventsApiService.sendEvent(request).requireSuccess()
    }

    /**
     * These are the values sent in the request's type field. Each of the nine constants is used by
     * exactly one method. Because they are private, callers choose an event only by calling the
     * matching method.
     */
    companion object {
        private const val EVENT_CATEGORY_VIEW = "category_view"
        private const val EVENT_RECOM_BASKET_ADD = "recom_basket_add"
        private const val EVENT_PRODUCT_VIEW = "product_view"
        private const val EVENT_ORDER_SUCCESS = "order_success"
        private const val EVENT_SET_CONTACT = "set_contact"
        private const val EVENT_RECOM_VIEW = "recom_view"
        private const val EVENT_BASKET_ADD = "basket_add"
        private const val EVENT_RECOM_TAP = "recom_tap"
        private const val EVENT_SEARCH = "search"
    }
}
