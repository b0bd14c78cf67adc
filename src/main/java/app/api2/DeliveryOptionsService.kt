package app.api2

import app.recommendation2.Recommendation

/**
 * Delivery options service
 */
interface DeliveryOptionsService {
    /**
     * Popular and personal recommendations take the same arguments and return the same type;
     * callers pick between them by which call they make.
     */
    suspend fun getPopular(deviceId: String?, shopId: String?, deliveryType: String?): Recommendation
    suspend fun getPersonalComposite(deviceId: String?, shopId: String?, deliveryType: String?): Recommendation
    /**
     * The product variants narrow the result to the given product IDs.
     */
    suspend fun getRelated(
        deviceId: String?, shopId: String?, deliveryType: String?,
        productIds: List<String>?
    ): Recommendation
    suspend fun getAlternatives(
        deviceId: String?, shopId: String?, deliveryType: String?,
        productIds: List<String>?
    ): Recommendation
}
