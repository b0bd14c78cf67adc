/*
 * Carries the editable properties of an order as an immutable value that implements Entity.
 */
package app.model4

/**
 * Every field has a default, so it can be built with no arguments, and only comments may be null.
 */
data class OrderEditPropertiesEntity(
    val address : String = "",
    val receiverFirstName: String = "",
    val receiverLastName: String = "",
    val receiverPhone: String = "",
    val receiverEmail: String = "",
    val dateReceipt: String = "",
    val internalDelivery: String = "",
    val comments: String? = null,
    val forStockPacker: String = "",
    val additional: List<String> = listOf(),
    val change: String = "",

    ) : Entity
