/*
 * Render data for the dialog: product card fields, the QR payload text and its caption.
 */
package obravan.ui

import ui.promotion.PromotionProductUiModel

data class Model(
    val product: PromotionProductUiModel,
    val qrCode: String,
    val qrMsgTitle: CharSequence
)
