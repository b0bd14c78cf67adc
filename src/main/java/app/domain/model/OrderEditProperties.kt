/*
 * Holds address, receiver and delivery details for an order edit; strings default to empty,
 * comments to null, additional to an empty list.
 */
package app.domain.model

data class OrderEditProperties(
    val address: String = "",
    val receiverFirstName: String = "",
    val receiverLastName: String = "",
    val receiverPhone: String = "",
    val receiverEmail: String = "",
    val dateReceipt: String = "",
    val intervalDelivery: String = "",
    val comments: String? = null,
    val forStockPacker: String = "",
    val additional: List<String> = emptyList(),
    val change: String = ""
)
