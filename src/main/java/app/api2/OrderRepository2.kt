/*
 * Declares order operations keyed by String order id: fetching, paying with a token, rating,
 * cancelling, pickup status updates, paged listing by OrderTab, payments and warnings. Order edit
 * calls take an edit id plus the current OrderEdit. Some of them return a Warning and others a new
 * OrderEdit, which a caller can pass to the next edit call.
 */
package app.api2

import app.domain.model.OrderEdit
import app.domain.model.OrderEditAction
import app.order3.OrderReferences
import app.order3.OrderSearchResult
import app.order3.OrderTab
import app.orderstatus.OrderStatusBanner
import payment3.SberPayModel
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.data.remote.request.order.OrderEditProductsDto
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus

interface OrderRepository2 {

    suspend fun getOrder(orderId: String): Order

    /**
     * location is nullable, so a status change can be sent without LocationData.
     */
    suspend fun updatePickupStatus(orderId: String, status: OrderPickupStatus, location: LocationData?)

    suspend fun payOrder(orderId: String, paymentToken: String)

    suspend fun rateOrder(orderId: String, rate: Int, comment: String)

    suspend fun cancelOrder(orderId: String, reason: String?)

    suspend fun getOrderStatuses(): List<OrderStatusBanner>

    suspend fun getOrdersByStatus(ordersStatus: OrderTab, page: Int): OrderSearchResult

    suspend fun getOrderDetails(orderId: String): OrderReferences

    suspend fun getOrderWarning(orderId: String): Warning

    /**
     * orderEdit defaults to null, so an action can be sent with only the edit id; the result is a
     * Warning, not an updated OrderEdit.
     */
    suspend fun sessionEditOrder(
        orderEditId: String,
        orderEdit: OrderEdit? = null,
        action: OrderEditAction
    ): Warning

    suspend fun addProductToOrderEdit(
        orderEditId: String,
        orderEdit: OrderEdit,
        productId: String,
        measure: String,
        quantity: Double,
    ): OrderEdit

    /**
     * A single incrementProductQuantity flag is sent with the whole product list, so it cannot
     * differ between entries.
     */
    suspend fun updateOrderEditProducts(
        orderEditId: String,
        orderEdit: OrderEdit,
        products: List<OrderEditProductsDto>,
        incrementProductQuantity: Boolean
    ): OrderEdit

    suspend fun getOrderPayments(
        orderId: String,
    ): SberPayModel

    suspend fun getRateOrderArgs(): RateOrderDialogArgs

    /**
     * orderEdit and additionalProduct both default to null, so the minimal call needs only the
     * edit id and an action.
     */
    suspend fun getEditOrder(
        orderEditId: String,
        orderEdit: OrderEdit? = null,
        additionalProduct: OrderEditProductsDto? = null,
        action: OrderEditAction
    ): OrderEdit
}
