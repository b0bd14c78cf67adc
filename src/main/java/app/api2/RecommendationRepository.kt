/*
 * Declares suspend calls that send events for searches, product and section views, clicks, shop
 * visits, block and recommendation views, and orders. Every call takes a nullable device id and a
 * nullable shop id, and none returns a value.
 */
package app.api2

interface RecommendationRepository {

    suspend fun sendSearchEvent(deviceId: String?, searchPhrase: String, shopId: String?)

    suspend fun sendProductClick(deviceId: String?, productId: String, shopId: String?)

    suspend fun sendSectionView(deviceId: String?, sectionId: String, shopId: String?)

    suspend fun sendShopEvent(deviceId: String?, shopId: String?)

    suspend fun sendBlockView(deviceId: String?, recommendationBlockId: String, shopId: String?)

    /**
     * Recommendation views and clicks name both the product and the recommendation block it
     * belongs to.
     */
    suspend fun sendRecommendationView(
        deviceId: String?,
        productId: String,
        recommendationBlockId: String,
        shopId: String?,
    )

    suspend fun sendOrderEvent(deviceId: String?, orderId: String, shopId: String?)

    suspend fun sendRecommendationClick(
        deviceId: String?,
        productId: String,
        recommendationBlockId: String,
        shopId: String?,
    )

    suspend fun sendProductView(deviceId: String?, productId: String, shopId: String?)
}
