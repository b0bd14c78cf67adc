/*
 * VoiceAssistantReply variant carrying a created order's nullable id and payment plus non-null sum
 * figures.
 */
package app.reply2

data class CreateOrderReply(
    override val type: String,
    val createOrder: CreateOrder
) : VoiceAssistantReply() {

    data class CreateOrder(
        val id: Int?,
        val payment: String?,
        val orderSum: OrderSum
    )

    /**
     * Total is stored as given, never computed here from basket, delivery, discount or overweight.
     */
    data class OrderSum(
        val basket: Double,
        val delivery: Double,
        val discount: Double,
        val overweight: Double,
        val total: Double,
        val weight: Double
    )

}
