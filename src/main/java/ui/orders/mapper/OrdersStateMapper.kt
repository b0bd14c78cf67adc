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
    // Orders keep the store's order; each becomes one UI row.
    val model = state.orders.map { it.toOrderUiModel() }

    val modelWithLoadingItems = model.mapLoadingItems(
      isLoading = state.isLoading
    )
    // isEmpty is false while loading, even with no orders, because the loading row counts as an
    // item.
    return Model(
      uiItems = modelWithLoadingItems,
      isEmpty = modelWithLoadingItems.isEmpty()
    )
  }

  /**
   * The loading row always goes last, after every order, and only while the store is loading.
   */
  private fun List<UiItem>.mapLoadingItems(isLoading: Boolean) = when {
    isLoading -> this + LoadingItem
    else -> this
  }

  /**
   * A blank postamat code hides the second address line, and the code itself is shown as text.
   */
  private fun ru.caldefen.domain.model.order.OrderItem.toOrderUiModel():
    OrderUiModel = OrderUiModel(
      id = id,
      idText = stringHelper.formatString(
        ResourceIds.format_order_number_2,
        id
      ),
      name = recipient.fullName,
      orderSum = stringHelper.formatString(
        ResourceIds.price_format,
        stringHelper.priceFormatter.format(sum.amount)
      ),
      address = stringHelper.formatWithArgs(
        ResourceIds.space_format,
        delivery.city,
        delivery.address
      ),
      address2 = delivery.postamatCode.isNotEmpty(),
      isPhoneEnabled = isPhoneEnabled,
      text = delivery.postamatCode,
      ordersStatusStringRes = ordersStatus.titleStringRes,
      isVisibleOrdersStatus = ordersStatus != OrderStatus.UNDEFINED,
      isWithGarreTro = isWithGarreTro,
      isOrderHasPostamatCode = isOrderHasPostamatCode
    )
}
