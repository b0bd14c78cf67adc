/*
 * Plain view data built from store state by FenleRioBinder.modelTransformer, with sendingDatetime
 * already resolved to display text.
 */
package giftcard.dataverification

import app.error2.UiText

data class Model(
    val giftCardImageUrl: String,
    val recipientName: String,
    val recipientPhone: String,
    val recipientEmail: String,
    val message: String,
    val from: String,
    val sendingDatetime: UiText,
    val emailForReceipt: String,
    val isLoading: Boolean
)
