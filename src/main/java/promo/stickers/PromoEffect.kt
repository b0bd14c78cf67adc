/*
 * One-off sticker promo effects: show a QR dialog for a code, show an error whose info may be
 * null, or open a promo item.
 */
package promo.stickers

import app.error2.ErrorInfo
import app.promotion3.StickerPromotionArgs

sealed class PromoEffect {
    data class ShowQrDialog(val qrCode: String) : PromoEffect()
    data class ShowError(val error: ErrorInfo?) : PromoEffect()
    data class ShowPromoItem(val args: StickerPromotionArgs) : PromoEffect()
}
