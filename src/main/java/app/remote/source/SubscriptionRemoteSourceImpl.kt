/*
 * Reads and changes subscription data over a remote API: each method wraps its arguments in a
 * request, passes the response through requireSuccess, then converts it with the mapper into a
 * domain model. The class holds only its two constructor dependencies and no mutable state, so the
 * calls can be made in any order.
 */
package app.remote.source

import app.api.SubscriptionApi
import app.api2.SubscriptionService
import app.mapper.SubscriptionMapper
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.subscription.GetSubscriptionCategoriesRequest
import ru.caldefen.data.remote.request.subscription.SetSubscriptionCategoriesRequest
import ru.caldefen.data.remote.request.subscription.SubscriptionOrderIdRequest
import subscription2.SubscriptionCategories
import subscription2.SubscriptionModel
import subscription2.SubscriptionOrderInfo

class SubscriptionRemoteSourceImpl(
    private val subscriptionApiService: SubscriptionApi,
    private val mapper: SubscriptionMapper
) : SubscriptionService {
    /**
     * Both this method and updateSubscriptionCategories use mapCategories, so both return the same
     * SubscriptionCategories shape.
     */
    override suspend fun getSubscriptionCategories(subscriptionId: String): SubscriptionCategories {
        return subscriptionApiService.getSubscriptionCategories(GetSubscriptionCategoriesRequest(subscriptionId))
            .requireSuccess()
            .let { mapper.mapCategories(it) }
    }

    /**
     * The payment string goes into the takeOrderId request unchanged, and the response is mapped
     * into order info.
     */
    override suspend fun paySubscription(
        subscriptionId: String,
        payment: String
    ): SubscriptionOrderInfo {
        return subscriptionApiService.takeOrderId(SubscriptionOrderIdRequest(subscriptionId, payment))
            .requireSuccess()
            .let { mapper.mapOrder(it) }
    }

    /**
     * Unlike the other methods, this call sends no request object or subscription id.
     */
    override suspend fun getSubscription(): SubscriptionModel {
        return subscriptionApiService.getSubscriptions()
            .requireSuccess()
            .let { mapper.mapSubscriptions(it) }
    }

    /**
     * The categories list is sent as given, and the result comes from the server's response, not
     * from the list passed in.
     */
    override suspend fun updateSubscriptionCategories(
        subscriptionId: String,
        categories: List<String>
    ): SubscriptionCategories {
        return subscriptionApiService.setSubscriptionCategories(
            SetSubscriptionCategoriesRequest(subscriptionId, categories)
        )
            .requireSuccess()
            .let { mapper.mapCategories(it) }
    }
}
