/*
 * Builds an order for display by loading it remotely and combining it with a locally stored pickup
 * status. The stored status is kept only for pickup orders due today, and there a NONE status is
 * raised to READY once the order itself is READY. Payment can be changed only for subscription
 * deliveries.
 */
package app.order

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.domain.model.order.OrderStatus
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetOrderUseCase.Params, Order>(coroutineDispatcher) {

    private suspend fun loadOrder(id: String): Order {
        return orderRemoteSource.getOrder(id)
    }

    override suspend fun execute(parameters: Params): Order {
        var order = loadOrder(parameters.id)

        var status = orderLocalSource.getPickupStatus(parameters.id)
        if (order.delivery.code == DeliveryCode.PICKUP) {
            val today = LocalDate.now()
            // The delivery date must be dd.MM.yyyy text; any other format makes LocalDate.parse
            // throw DateTimeParseException, failing the whole use case.
            val deliveryDate = LocalDate.parse(order.delivery.date, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            if (deliveryDate == today) {
                if (status == OrderPickupStatus.NONE &&
                    order.ordersStatus == OrderStatus.READY) {
                    status = OrderPickupStatus.READY
                }
            } else {
                // A pickup order due on any other day has its stored status cleared to NONE.
                status = OrderPickupStatus.NONE
            }
        } else {
            status = OrderPickupStatus.NONE
        }

        return order.copy(
            canChangePayment = order.delivery.code == DeliveryCode.SUBSCRIPTION,
            pickupStatus = status
        )
    }

    data class Params(val id: String)
}
