/*
 * Holds a reply listing delivery choices, each with a delivery type, display text and position.
 */
package app.reply2

data class DeliveryReply(
    override val type: String,
    val items: List<DeliveryChoice>
) : VoiceAssistantReply() {

    data class DeliveryChoice(
        val deliveryType: String,
        val position: Int,
        val text: String
    )
}
