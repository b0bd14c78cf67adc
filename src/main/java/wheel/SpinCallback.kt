package wheel

/**
 * Told when the prize wheel starts spinning and when it stops, with the promo code won.
 */
interface SpinCallback {
    fun onSpinStart()

    fun onSpinEnd(promoCode: String)
}
