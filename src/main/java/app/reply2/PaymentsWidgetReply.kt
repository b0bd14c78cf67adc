package app.reply2

/**
 * Reply2 variant holding one order's id and total for a payment widget.
 */
data class PaymentsWidgetReply(
    override val type: String,
    val info: OrderInfo
) : Reply2() {

    data class OrderInfo(
        val id: Int,
        val total: Double
    )
}
