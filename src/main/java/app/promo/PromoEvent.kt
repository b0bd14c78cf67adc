/*
 * One-off promo events: show an optional error, or copy the given text.
 */
package app.promo

import app.error2.ErrorInfo

sealed class PromoEvent {
    data class ShowError(val error: ErrorInfo?) : PromoEvent()
    data class CopyPromo(val text: CharSequence) : PromoEvent()
}
