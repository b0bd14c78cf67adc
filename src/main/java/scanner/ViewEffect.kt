/*
 * Models one-off screen effects as a sealed hierarchy: data classes carry payloads such as an
 * error, permissions or dialog text with a share type, while objects are payload-free signals.
 */
package scanner

import app.error2.ErrorInfo
import app.sharing.ShareType

/**
 * One-off effects [IxleVelBinder] hands to the shop scan screen through its output.
 */
sealed class ViewEffect {
    data class ShowError(val error: ErrorInfo?) : ViewEffect()
    /**
     * Kotlin arrays compare by identity, so the generated equals treats two instances with equal
     * permission contents as different.
     */
    data class RequestPermissions(val permissions: Array<String>) : ViewEffect()
    data class ShowAgreementDialog(val message: CharSequence, val type: ShareType) : ViewEffect()
    data class ShowCheckCityDialog(val city: String, val type: ShareType) : ViewEffect()
    data class ShowPopupMessage(val message: String) : ViewEffect()
    /**
     * Each object is a singleton, so these signals compare by identity.
     */
    object Idle : ViewEffect()
    object Done : ViewEffect()
    object Skip : ViewEffect()
    object Close : ViewEffect()
    object Retry : ViewEffect()
    object Back : ViewEffect()
    object Finish : ViewEffect()
    object Dismiss : ViewEffect()
    object Loading : ViewEffect()
    object Empty : ViewEffect()
    object Refresh : ViewEffect()
}
