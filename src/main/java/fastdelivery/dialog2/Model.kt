/*
 * String resources for the buttons and message, plus optional times filled into the message.
 */
package fastdelivery.dialog2

import androidx.annotation.StringRes

data class Model (
    @StringRes val positiveTextRes: Int,
    @StringRes val negativeTextRes: Int,
    @StringRes val messageTextRes: Int,
    val fromTime: String?,
    val toTime: String?
)
