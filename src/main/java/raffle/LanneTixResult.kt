/*
 * Holds a winner item index, defaulting to 0, and a promo code, defaulting to empty.
 */
package raffle

data class LanneTixResult(
    val winnerItemIndex: Int = 0,
    val promoCode: String = ""
)
