package app.api

import ru.caldefen.data.remote.request.subscription.GetSubscriptionCategoriesRequest
import ru.caldefen.data.remote.request.subscription.SetSubscriptionCategoriesRequest
import ru.caldefen.data.remote.request.subscription.SubscriptionOrderIdRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.subscription.SubscriptionCategoriesDto
import ru.caldefen.data.remote.response.subscription.SubscriptionOrderDto
import ru.caldefen.data.remote.response.subscription.SubscriptionsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for subscriptions: the offers, buying one and its chosen categories.
 */
interface SubscriptionApi {

    @GET("subscription/list/")
    suspend fun getSubscriptions(): BasicResponse<SubscriptionsDto>

    @POST("subscription/categories/")
    suspend fun getSubscriptionCategories(@Body request: GetSubscriptionCategoriesRequest): BasicResponse<SubscriptionCategoriesDto>

    /**
     * Replaces the chosen categories; the reply is the categories as they now stand.
     */
    @POST("subscription/set_categories/")
    suspend fun setSubscriptionCategories(@Body request: SetSubscriptionCategoriesRequest): BasicResponse<SubscriptionCategoriesDto>

    /**
     * Makes an order for the subscription; it is paid through the order's payment page.
     */
    @POST("subscription/order/")
    suspend fun takeOrderId(@Body request: SubscriptionOrderIdRequest): BasicResponse<SubscriptionOrderDto>

}
