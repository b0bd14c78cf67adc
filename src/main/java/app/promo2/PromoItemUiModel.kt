/*
 * One promo product for display, identified by itemId. Price, oldPrice and button may be null, and
 * availability is a plain flag.
 */
package app.promo2

import app.list.diff.Identifiable
import app.product.state.MeasureType
import banner.model.PromoButtonBrineRaUiModel

data class PromoItemUiModel(
    override val itemId: String,
    val pic: String,
    val name: String,
    val price: Double?,
    val oldPrice: Double?,
    val unit: MeasureType,
    val desc: String,
    val qrCode: String,
    val available: Boolean,
    val button: PromoButtonBrineRaUiModel?,
) : Identifiable
