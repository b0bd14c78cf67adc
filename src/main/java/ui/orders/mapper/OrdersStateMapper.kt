/*
 * Turns the orders store state into the orders screen model. Each domain order becomes an order UI
 * item with its number, price and date formatted through the injected formatter. A loading row is
 * appended while the store is loading, and the empty warning is derived from the resulting list.
 */
package ui.orders.mapper

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.order.ui.LoadingItem
import app.order.ui.OrderUiModel
import app.order.ui.UiItem
import app.orders.ui.Model
import fe.Mapper
import ru.caldefen.domain.feature.orders.store.OrdersStore
import ru.caldefen.domain.model.order.OrderStatus

class OrdersStateMapper(
  private val stringHelper: PriceTextFormatter
) : Mapper<OrdersStore.State, Model> {

  override fun invoke(state: OrdersStore.State): Model {
    // Keeps the order of state.orders, with one UI item per order.
    val model = state.orders.map { it.toOrderUiModel() }

    // The loading row counts toward the list size, so the empty warning stays hidden while
    // loading, even when there are no orders.
    val modelWithLoadingItems = model.mapLoadingItems(
      isLoading = state.isLoading
    )
    return Model(
      orders = modelWithLoadingItems,
      emptyWarningIsVisible = modelWithLoadingItems.isEmpty()
    )
  }

  /**
   * Appends the single LoadingItem at the end only when isLoading is true; otherwise the list is
   * returned unchanged.
   */
  private fun List<UiItem>.mapLoadingItems(isLoading: Boolean) = when {
    isLoading -> this + LoadingItem
    else -> this
  }

  /**
   * The call button needs the delivery phone; the QR code button shows for orders with a postamat
   * code.
   */
  private fun ru.caldefen.domain.model.order.OrderItem.toOrderUiModel():
    OrderUiModel = OrderUiModel(
      orderId = id,
      orderIdFormatted = stringHelper.formatString(
        ResourceIds.format_order_number_2,
        id
      ),
      recipientFullName = recipient.fullName,
      totalPrice = stringHelper.formatString(
        ResourceIds.price_format,
        stringHelper.priceFormatter.format(sum.sum)
      ),
      date = stringHelper.formatWithArgs(
        ResourceIds.space_format,
        delivery.date,
        delivery.hours
      ),
      isHasPhone = delivery.phone.isNotEmpty(),
      isPhoneButtonVisible = isPhoneEnabled,
      phone = delivery.phone,
      orderStatusRes = ordersStatus.titleStringRes,
      orderStatusIsVisible = ordersStatus != OrderStatus.UNDEFINED,
      withGarreTro = withGarreTro,
      isBtnQrCodeVisible = isOrderHasPostamatCode
    )
}
