/*
 * Implements SubscriptionTicketService by delegating every call to a SubscriptionService and
 * passing arguments through unchanged. Only the single-ticket lookup adds logic: it scans the full
 * ticket list, so every lookup calls getSubscription again.
 */
package app.remote.source

import app.api2.SubscriptionService
import app.api2.SubscriptionTicketService
import ru.caldefen.domain.exception.SubscriptionNotFoundedException
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.SubscriptionCategories
import subscription2.SubscriptionOrderInfo

internal class SubscriptionRepositoryImpl(
    private val subscriptionRemoteSource: SubscriptionService,
) : SubscriptionTicketService {
    override suspend fun getSubscriptionTicket(orderId: String): SubscriptionTicket {
        // Takes the first ticket whose id equals orderId, so with duplicate ids the earliest in
        // the list wins. When nothing matches, it throws SubscriptionNotFoundedException with the
        // id in its message.
        return getSubscriptionTickets().firstOrNull { it.id == orderId }
            ?: throw SubscriptionNotFoundedException("Subscription by $orderId not found")
    }

    override suspend fun getSubscriptionInfo(subscriptionId: String): SubscriptionCategories {
        return subscriptionRemoteSource.getSubscriptionCategories(subscriptionId = subscriptionId)
    }

    override suspend fun paySubscriptionTicket(
        subscriptionId: String,
        payment: String
    ): SubscriptionOrderInfo {
        return subscriptionRemoteSource.paySubscription(
            subscriptionId = subscriptionId,
            payment = payment
        )
    }

    /**
     * Only the tickets are kept from the subscriptions response; everything else in it is dropped.
     */
    override suspend fun getSubscriptionTickets(): List<SubscriptionTicket> {
        return subscriptionRemoteSource.getSubscription().tickets
    }

    override suspend fun updateSubscriptionTicketCategories(
        subscriptionId: String,
        categories: List<String>
    ): SubscriptionCategories {
        // The category list is forwarded as given, and the categories the service returns are
        // handed back without local filtering or deduplication.
        return subscriptionRemoteSource.updateSubscriptionCategories(
            subscriptionId = subscriptionId,
            categories = categories
        )
    }
}
