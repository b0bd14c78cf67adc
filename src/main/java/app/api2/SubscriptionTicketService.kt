/*
 * Fetches subscription tickets, reads and replaces a subscription's categories, and pays for a
 * ticket; both category calls return SubscriptionCategories.
 */
package app.api2

import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.SubscriptionCategories
import subscription2.SubscriptionOrderInfo

/**
 * Subscription ticket service
 */
interface SubscriptionTicketService {

    /**
     * This call is looked up by order id, while getSubscriptionInfo, paySubscriptionTicket and the
     * category update take a subscription id.
     */
    suspend fun getSubscriptionTicket(orderId: String): SubscriptionTicket

    suspend fun getSubscriptionInfo(subscriptionId: String): SubscriptionCategories

    /**
     * Takes a subscription id and a payment string and answers with SubscriptionOrderInfo.
     */
    suspend fun paySubscriptionTicket(subscriptionId: String,payment: String): SubscriptionOrderInfo

    suspend fun getSubscriptionTickets(): List<SubscriptionTicket>

    /**
     * Replaces the ticket categories and returns the updated categories.
     */
    suspend fun updateSubscriptionTicketCategories(subscriptionId: String,categories: List<String>): SubscriptionCategories
}
