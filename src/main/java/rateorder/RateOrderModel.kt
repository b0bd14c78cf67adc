/*
 * Immutable form state; by default it has no items and the rate button is hidden.
 */
package rateorder

import ui.items.BaseItemUiModel

data class RateOrderModel(
    val itemsModelList: List<BaseItemUiModel> = emptyList(),
    val isRateButtonVisible: Boolean = false
)
