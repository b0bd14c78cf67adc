package app.remote.source

import app.api.OrderApiService
import app.domain.model.OrderEdit
import app.domain.model.OrderEditAction
import app.dto.OrderEditRequestMapper
import app.mapper.OrderMapper
import app.mapper.orderedit.OrderEditMapper
import app.order3.OrderReferences
import app.order3.OrderSearchResult
import app.order3.OrderTab
import app.orderstatus.OrderStatusBanner
import app.remote.config.ErrorResponseMapper
import app.remote.config.extractWarning
import app.remote.config.getBody
import app.remote.config.getRequiredBody
import app.remote.config.mapBody
import app.remote.config.requireSuccess
import app.api2.OrderRepository2
import app.warning.WarningSelector
import mapper.orderstatus.OrderStatusMapper
import payment3.SberPayModel
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.data.remote.request.CancelOrderRequest
import ru.caldefen.data.remote.request.GetOrdersRequest
import ru.caldefen.data.remote.request.ModifyOrderRequest
import ru.caldefen.data.remote.request.OrderDetailsRequest
import ru.caldefen.data.remote.request.RateOrderRequest
import ru.caldefen.data.remote.request.UpdatePickupStatusRequest
import ru.caldefen.data.remote.request.order.OrderEditProductsDto
import ru.caldefen.data.remote.request.order.PayOrderRequest
import ru.caldefen.data.remote.request.payment.OrderSberPayRequest
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus

/**
 * Implements OrderRepository2 over orderApiService. Each method builds a request DTO, sends it,
 * checks or unwraps the response, and maps the body to a domain value with the injected mappers.
 * Edit, session-edit and repeat calls all pass the same responseErrorFactory and
 * orderEditWarningSelector.select, so they handle errors and warnings in one shared way.
 */
internal class OrderRemoteSourceImpl(
    private val orderApiService: OrderApiService,
    private val orderResponseMapper: OrderMapper,
    private val orderEditDtoMapper: OrderEditRequestMapper,
    private val orderStatusDtoToDomainMapper: OrderStatusMapper,
    private val orderEditWarningSelector: WarningSelector,
    private val orderEditRequestProductListFactory: OrderEditMapper,
    private val responseErrorFactory: ErrorResponseMapper,
) : OrderRepository2 {

    override suspend fun updatePickupStatus(
        orderId: String,
        status: OrderPickupStatus,
        location: LocationData?,
    ) {
        // The location is optional. When it is null, coords is sent as null, and formatLocation is
        // never called.
        val request = UpdatePickupStatusRequest(
            id = orderId,
            status = status.status,
            coords = location?.formatLocation(),
        )
        val response = orderApiService.updatePickupStatus(request)
        // This call returns nothing. It only checks that the request succeeded, and the response
        // body is ignored.
        response.requireSuccess()
    }

    override suspend fun payOrder(orderId: String, paymentToken: String) {
        // paymentType is fixed to "google" for every call. The token is forwarded exactly as the
        // caller gave it.
        val request = PayOrderRequest(
            id = orderId,
            paymentType = "google",
            paymentToken = paymentToken
        )
        val response = orderApiService.payOrder(request)
        // Unlike the other requireSuccess calls in this class, this one passes a factory. A server
        // error's code and message become a PayOrderException, which lets callers tell payment
        // failures apart.
        response.requireSuccess(
            errorFactory = { error -> PayOrderException(error.code, error.message) }
        )
    }

    override suspend fun rateOrder(orderId: String, rate: Int, comment: String) {
        val request = RateOrderRequest(
            id = orderId,
            rate = rate,
            comment = comment
        )
        val response = orderApiService.rateOrder(request)
        response.requireSuccess()
    }

    override suspend fun cancelOrder(orderId: String, reason: String?) {
        // A null reason is passed through unchanged, so cancelling without a reason is allowed at
        // this level.
        val request = CancelOrderRequest(
            id = orderId,
            reason = reason
        )
        val response = orderApiService.cancelOrder(request)
        response.requireSuccess()
    }

    /**
     * This sends the same OrderDetailsRequest to the same endpoint as getOrder. Only the mapper
     * differs: this method builds OrderReferences through toOrderDetailsReferences instead of a
     * full Order.
     */
    override suspend fun getOrderDetails(orderId: String): OrderReferences {
        val request = OrderDetailsRequest(id = orderId)
        val response = orderApiService.getOrderDetails(request)
        val body = response.getRequiredBody()
        return orderResponseMapper.toOrderDetailsReferences(body)
    }

    /**
     * Repeating an order returns only a warning (Warning.Empty when there is none); failures go
     * through responseErrorFactory rather than yielding a value.
     */
    override suspend fun getOrderWarning(orderId: String): Warning = ModifyOrderRequest(orderId)
        .let { orderApiService.repeatOrder(it) }
        .extractWarning(
            errorFactory = responseErrorFactory,
            warningSelector = orderEditWarningSelector::select,
        )

    override suspend fun sessionEditOrder(
        orderEditId: String,
        orderEdit: OrderEdit?,
        action: OrderEditAction
    ): Warning {
        // additionalProduct is always null here, so a session edit never adds a product. It only
        // sends the current edit state and the action.
        val request = orderEditDtoMapper.toRequest(
            orderEditId = orderEditId,
            orderEdit = orderEdit,
            additionalProduct = null,
            action = action
        )
        val response = orderApiService.sessionEditOrder(request)
        // The response body itself is not mapped; the caller gets just the selected warning.
        return response.extractWarning(
            errorFactory = responseErrorFactory,
            warningSelector = orderEditWarningSelector::select,
        )
    }

    /**
     * With no order left to rate there are no dialog arguments, and the call fails.
     */
    override suspend fun getRateOrderArgs(): RateOrderDialogArgs =
        orderResponseMapper.toRateOrderArgs(orderApiService.getNotRatedOrder().getBody())
            ?: throw NoSuchElementException("No order to rate")

    /**
     * Wraps one product in an OrderEditProductsDto and delegates to getEditOrder with CONTINUE. It
     * therefore uses orderEditDtoMapper, the editOrder endpoint and the shared error and warning
     * handling, and returns the updated OrderEdit.
     */
    override suspend fun addProductToOrderEdit(
        orderEditId: String,
        orderEdit: OrderEdit,
        productId: String,
        measure: String,
        quantity: Double
    ): OrderEdit {
        val product = OrderEditProductsDto(
            id = productId,
            measure = measure,
            quantity = quantity
        )
        return getEditOrder(
            orderEditId = orderEditId,
            orderEdit = orderEdit,
            additionalProduct = product,
            action = OrderEditAction.CONTINUE
        )
    }

    override suspend fun getOrderPayments(orderId: String): SberPayModel {
        // The platform value "android" is fixed in the request.
        val request = OrderSberPayRequest(orderId, "android")
        val response = orderApiService.sberPayOrder(request)
        // A failed response becomes a PayOrderException built from the error's code and message,
        // the same mapping that payOrder uses.
        val body = response.getRequiredBody { PayOrderException(it.code, it.message) }
        return orderResponseMapper.toSberPay(body)
    }

    /**
     * Like getEditOrder, this calls editOrder and maps the body with toOrderEdit. It builds its
     * request with orderEditRequestProductListFactory instead, which accepts a list of products
     * and the incrementProductQuantity flag. The action is always CONTINUE.
     */
    override suspend fun updateOrderEditProducts(
        orderEditId: String,
        orderEdit: OrderEdit,
        products: List<OrderEditProductsDto>,
        incrementProductQuantity: Boolean,
    ): OrderEdit {
        val request = orderEditRequestProductListFactory.toRequest(
            orderEditId = orderEditId,
            orderEdit = orderEdit,
            additionalProducts = products,
            action = OrderEditAction.CONTINUE,
            incrementProductQuantity = incrementProductQuantity,
        )
        val response = orderApiService.editOrder(request)
        // The mapper, error factory and warning selector are the same trio used in getEditOrder,
        // so both edit paths produce identical results and failures for the same response.
        return response.mapBody(
            mapper = orderResponseMapper::toOrderEdit,
            errorFactory = responseErrorFactory,
            warningSelector = orderEditWarningSelector::select,
        )
    }


    /**
     * This is the central edit call. orderEdit and additionalProduct may both be null, and
     * orderEditDtoMapper decides how they appear in the request. addProductToOrderEdit relies on
     * this method.
     */
    override suspend fun getEditOrder(
        orderEditId: String,
        orderEdit: OrderEdit?,
        additionalProduct: OrderEditProductsDto?,
        action: OrderEditAction
    ): OrderEdit {
        val request = orderEditDtoMapper.toRequest(
            orderEditId = orderEditId,
            orderEdit = orderEdit,
            additionalProduct = additionalProduct,
            action = action
        )
        val response = orderApiService.editOrder(request)
        return response.mapBody(
            mapper = orderResponseMapper::toOrderEdit,
            errorFactory = responseErrorFactory,
            warningSelector = orderEditWarningSelector::select,
        )
    }

    override suspend fun getOrdersByStatus(
        ordersStatus: OrderTab,
        page: Int
    ): OrderSearchResult {
        // The tab is sent as its serverValue, and the page number is forwarded without any checks.
        val request = GetOrdersRequest(
            status = ordersStatus.serverValue,
            page = page
        )
        val response = orderApiService.getOrders(request)
        val body = response.getRequiredBody()
        return orderResponseMapper.toOrders(body)
    }

    override suspend fun getOrder(orderId: String): Order {
        val request = OrderDetailsRequest(id = orderId)
        val response = orderApiService.getOrderDetails(request)
        val body = response.getRequiredBody()
        return orderResponseMapper.toOrder(body)
    }

    /**
     * Each entry in items is mapped one-for-one with the status mapper, and map keeps the server's
     * order. An empty items list gives an empty result.
     */
    override suspend fun getOrderStatuses(): List<OrderStatusBanner> =
        orderApiService.getOrderStatuses().getRequiredBody()
            .items
            .map(orderStatusDtoToDomainMapper::invoke)

    /**
     * The location becomes "latitude,longitude" with no space, e.g. 55.75 and 37.61 give
     * "55.75,37.61".
     */
    private fun LocationData.formatLocation(): String = "${latitude},${longitude}"

    companion object
}
