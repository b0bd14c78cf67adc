/*
 * Converts an order status DTO to a banner, copying id, message and emoji and resolving the type
 * string.
 */
package mapper.orderstatus

import app.orderstatus.OrderStatusBanner
import app.orderstatus.OrderStatusType
import ru.caldefen.data.remote.response.order.status.OrderStatusDto

class OrderStatusMapper : (OrderStatusDto) -> OrderStatusBanner {
  override fun invoke(dto: OrderStatusDto): OrderStatusBanner =
    OrderStatusBanner(
      id = dto.id,
      type = toOrderStatus(dto.type),
      message = dto.message,
      emoji = dto.emoji
    )

  private fun toOrderStatus(serverTypeValue: String): OrderStatusType {
    // The first enum constant whose serverValue equals the string wins; a string matching none
    // falls back to IN_TIME.
    return OrderStatusType.values().firstOrNull { it.serverValue == serverTypeValue }
      ?: OrderStatusType.IN_TIME
  }
}
