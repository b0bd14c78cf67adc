package scanner

import app.error2.ErrorInfo
import app.sharing.ShareType

/**
 * Sealed class that contains all possible view effects.
 */
sealed class ViewEffect {
    // Error handling effects
    data class ShowError(val error: ErrorInfo?) : ViewEffect()

    object Retry : ViewEffect()
    object Back : ViewEffect()
    object Close : ViewEffect()
    object Refresh : ViewEffect()

    object Dismiss : ViewEffect()

    object Loading : ViewEffect()
    object Empty : ViewEffect()

    data class ShowPopupMessage(val message: String) : ViewEffect()

    object Done : ViewEffect()

    object Finish : ViewEffect()

    /**
     * Arrays compare by identity, so two effects with equal permission contents are not equal and
     * their hash codes differ.
     */
    data class RequestPermissions(val permissions: Array<String>) : ViewEffect()

    object Skip : ViewEffect()

    object Idle : ViewEffect()

    /**
     * The message is a CharSequence, so styled text can pass through. ShowCheckCityDialog takes
     * only a plain String.
     */
    data class ShowAgreementDialog(
        val message: CharSequence,
        val zalmeLiaFindShopType: ShareType
    ) : ViewEffect()

    data class ShowCheckCityDialog(
        val message: String,
        val zalmeLiaFindShopType: ShareType
    ) : ViewEffect()
}
