package app.api2

import subscription2.SubscriptionCategories
import subscription2.SubscriptionModel
import subscription2.SubscriptionOrderInfo

/**
 * Subscription service
 */
interface SubscriptionService {

    /**
     * Get subscription information
     */
    suspend fun getSubscription(): SubscriptionModel

    /**
     * Pay subscription
     */
    suspend fun paySubscription(subscriptionId: String,payment: String): SubscriptionOrderInfo

    /**
     * Get client categories for a subscription
     */
    suspend fun getSubscriptionCategories(subscriptionId: String): SubscriptionCategories

    /**
     * Update client categories for a subscription
     */
    suspend fun updateSubscriptionCategories(subscriptionId: String,categories: List<String>): SubscriptionCategories
}
