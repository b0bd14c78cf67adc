/*
 * Orders UI state; by default the list is empty and the empty warning is hidden.
 */
package app.orders.ui

import app.order.ui.UiItem

data class Model(
    val orders: List<UiItem> = emptyList(),
    val emptyWarningIsVisible: Boolean = false
) {
}
