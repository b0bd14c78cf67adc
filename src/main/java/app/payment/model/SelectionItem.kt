/*
 * Models payment selection rows: one header with the fixed id "header", and items.
 */
package app.payment.model

import app.payment5.PaymentType

sealed class SelectionItem(open val id: String) {
    object Header : SelectionItem("header")
    /**
     * The id is the payment type's string form, so two items with the same type share an id.
     */
    data class Item(
        val type: PaymentType,
        val title: String,
        val subtitle: String,
        val isPickupDelivery: Boolean,
        val isSelected: Boolean,
        val change: String
    ) : SelectionItem(type.toString())

    companion object
}
