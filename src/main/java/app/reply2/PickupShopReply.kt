package app.reply2

/**
 * VoiceAssistantReply variant listing pickup shops; each shop also carries its own position.
 */
data class PickupShopReply(
    override val type: String,
    val items: List<PickupShop>
) : VoiceAssistantReply() {

    data class PickupShop(
        val id: String,
        val address: String,
        val hours: String,
        val position: Int
    )
}
