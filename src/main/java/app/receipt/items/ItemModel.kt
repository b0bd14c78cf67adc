/*
 * Rows for a payment-method list. The header always has the id "header". A typed row's id is its
 * payment method's toString, so two rows with the same method share an itemId.
 */
package app.receipt.items

import androidx.annotation.StringRes
import app.list.diff.Identifiable
import payment3.PaymentMethod

sealed class ItemModel(override val itemId: String) : Identifiable {
    companion object

    object HeaderItem : ItemModel("header")

    data class TypedItem(
        val type: PaymentMethod,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
        val isPickupDelivery: Boolean,
        val isSelected: Boolean
    ) : ItemModel(type.toString())
}
