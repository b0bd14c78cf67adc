/*
 * Carries preformatted text and flags for one ordered product row; amount and prices arrive as
 * strings, so numeric formatting happens before construction, and the delete icon is passed as a
 * drawable resource id.
 */
package app.order.ui

import androidx.annotation.DrawableRes

data class OrderProductUiModel(
    val article: String,
    val name: String,
    val amount: String,
    val totalPrice: String,
    val fractionalTotalPrice: String,
    val pictureUrl: String,
    val available: Boolean,
    val replace: Boolean,
    @DrawableRes val deleteIconDrawable: Int,
    val isReplacesActive: Boolean,
    val showDivider: Boolean,
    val alpha: Boolean
)
