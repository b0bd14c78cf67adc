/*
 * Closed set of two promo actions: show a QR code or a promo item.
 */
package app.promo.ui

import app.promotion3.StickerPromotionArgs

sealed class PromoAction {
    data class ShowQrCode(val qrCode: String) : PromoAction()
    data class ShowPromoItem(val args: StickerPromotionArgs) : PromoAction()
}
