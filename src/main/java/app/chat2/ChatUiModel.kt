/*
 * Marks a chat row as a DisplayItem that also carries a string id.
 */
package app.chat2

import app.order.ui.DisplayItem

interface ChatUiModel : DisplayItem {
    val id: String
}
