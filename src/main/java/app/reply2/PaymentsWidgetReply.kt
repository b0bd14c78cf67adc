package app.reply2

/**
 * VoiceAssistantReply variant holding one order's id and total for a payment widget.
 */
data class PaymentsWidgetReply(
    override val type: String,
    val info: OrderInfo
) : VoiceAssistantReply() {

    data class OrderInfo(
        val id: Int,
        val total: Double
    )
}
