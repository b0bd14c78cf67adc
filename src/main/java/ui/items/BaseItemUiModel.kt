/*
 * Sealed base for item models; each subclass supplies its id.
 */
package ui.items

import app.order.ui.DisplayItem

sealed class BaseItemUiModel(val id: String) : DisplayItem
