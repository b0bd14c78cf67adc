/*
 * Holds a reply made of a type string and one added basket line, with its quantity, sums,
 * daily-limit flag, product name and measure.
 */
package app.reply2

data class AddBasketReply(
    override val type: String,
    val addBasket: AddBasket
) : VoiceAssistantReply() {

    data class AddBasket(
        val id: Int,
        val quantity: Double,
        val sum: Double,
        val isDailyLimit: Boolean,
        val basketSum: BasketSum,
        val productName: String,
        val measure: String
    )

    /**
     * Basket totals count quantity as a whole number, while the added line keeps a Double
     * quantity.
     */
    data class BasketSum(
        val quantity: Int,
        val sum: Double
    )
}
