/*
 * User events from the coupons screen; the sealed hierarchy lets a when over them be checked for
 * exhaustiveness.
 */
package app.coupons

sealed class CouponsAction {
    /**
     * Emitted when the toolbar back icon is tapped in CouponsViewHolder.
     */
    object CouponsButtonClicked : CouponsAction()
    data class OnCouponClicked(val id: String) : CouponsAction()
    data class OnCouponActionClicked(
        val couponId: String,
        val couponTitle: String,
        val action: String,
        val reference: String
    ) : CouponsAction()

    data class OnPromoCodeClicked(val promoCode: CharSequence) : CouponsAction()
}
