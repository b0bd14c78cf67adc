package app.api2

import app.recommendation2.Recommendation

/**
 * Delivery options service
 */
interface DeliveryOptionsService {
    /**
     * Preview and full options take the same arguments and return the same Recommendation type;
     * callers pick between them by which call they make.
     */
    suspend fun getDeliveryOptions(deviceId: String, shopId: String, deliveryType: String): Recommendation
    suspend fun getDeliveryPreview(deviceId: String, shopId: String, deliveryType: String): Recommendation
    /**
     * The product variants narrow the result to the given product IDs.
     */
    suspend fun getDeliveryOptionsForProducts(
        deviceId: String, shopId: String, deliveryType: String,
        productIds: List<String>
    ): Recommendation
    suspend fun getDeliveryPreviewForProducts(
        deviceId: String, shopId: String, deliveryType: String,
        productIds: List<String>
    ): Recommendation
}
