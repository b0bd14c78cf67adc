package app.reply2

/**
 * Reply2 variant listing pickup shops; each shop also carries its own position.
 */
data class PickupShopReply(
    override val type: String,
    val items: List<PickupShop>
) : Reply2() {

    data class PickupShop(
        val id: String,
        val address: String,
        val hours: String,
        val position: Int
    )
}
