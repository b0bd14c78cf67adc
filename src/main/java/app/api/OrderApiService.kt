package app.api

import ru.caldefen.data.remote.request.CancelOrderRequest
import ru.caldefen.data.remote.request.ConfirmProductReplacesRequest
import ru.caldefen.data.remote.request.GetOrdersRequest
import ru.caldefen.data.remote.request.ModifyOrderRequest
import ru.caldefen.data.remote.request.OrderDetailsRequest
import ru.caldefen.data.remote.request.RateOrderRequest
import ru.caldefen.data.remote.request.UpdatePickupStatusRequest
import ru.caldefen.data.remote.request.order.OrderEditRequest
import ru.caldefen.data.remote.request.order.PayOrderRequest
import ru.caldefen.data.remote.request.payment.OrderPaymentsRequest
import ru.caldefen.data.remote.request.payment.OrderSberPayRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.order.NotRatedOrderDto
import ru.caldefen.data.remote.response.order.OrderDetailsDto
import ru.caldefen.data.remote.response.order.OrderEditResultDto
import ru.caldefen.data.remote.response.order.OrdersDto
import ru.caldefen.data.remote.response.order.status.OrderStatusesDto
import ru.caldefen.data.remote.response.payments.OrderPaymentsDto
import ru.caldefen.data.remote.response.payments.SberPayDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for the user's orders: the list, one order, paying, editing, rating,
 * cancelling, repeating and the status banners.
 */
interface OrderApiService {

    /**
     * One page of the orders in the requested status tab.
     */
    @POST("order/list/")
    suspend fun getOrders(@Body request: GetOrdersRequest): BasicResponse<OrdersDto>

    @POST("order/details/")
    suspend fun getOrderDetails(@Body request: OrderDetailsRequest): BasicResponse<OrderDetailsDto>

    /**
     * The latest delivered order the user has not rated yet, or no data.
     */
    @GET("order/not_rated/")
    suspend fun getNotRatedOrder(): BasicResponse<NotRatedOrderDto>

    @GET("order/statuses/")
    suspend fun getOrderStatuses(): BasicResponse<OrderStatusesDto>

    @POST("order/rate/")
    suspend fun rateOrder(@Body request: RateOrderRequest): BasicResponse<Unit>

    @POST("order/cancel/")
    suspend fun cancelOrder(@Body request: CancelOrderRequest): BasicResponse<Unit>

    /**
     * Puts the order's products into the cart again; warnings tell what could not be added.
     */
    @POST("order/repeat/")
    suspend fun repeatOrder(@Body request: ModifyOrderRequest): BasicResponse<Unit>

    /**
     * Tells the shop where the customer is on the way to a pickup.
     */
    @POST("order/pickup_status/")
    suspend fun updatePickupStatus(@Body request: UpdatePickupStatusRequest): BasicResponse<Unit>

    /**
     * Pays with a wallet token.
     */
    @POST("order/pay/")
    suspend fun payOrder(@Body request: PayOrderRequest): BasicResponse<Unit>

    @POST("order/sberpay/")
    suspend fun sberPayOrder(@Body request: OrderSberPayRequest): BasicResponse<SberPayDto>

    /**
     * The payment types the order can be switched to.
     */
    @POST("order/payments/")
    suspend fun getOrderPayments(@Body request: OrderPaymentsRequest): BasicResponse<OrderPaymentsDto>

    @POST("order/change_payment/")
    suspend fun changeOrderPayment(@Body request: OrderPaymentsRequest): BasicResponse<Unit>

    /**
     * Applies an edit of the order's basket and properties and returns the order as edited.
     */
    @POST("order/edit/")
    suspend fun editOrder(@Body request: OrderEditRequest): BasicResponse<OrderEditResultDto>

    /**
     * Starts or ends an edit session (the request's action says which).
     */
    @POST("order/edit_session/")
    suspend fun sessionEditOrder(@Body request: OrderEditRequest): BasicResponse<Unit>

    /**
     * Accepts or declines the replacements the shop proposed for missing products.
     */
    @POST("order/replaces/")
    suspend fun confirmOrderReplaces(@Body request: ConfirmProductReplacesRequest): BasicResponse<Unit>

}
