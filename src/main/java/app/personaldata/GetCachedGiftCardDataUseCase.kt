package app.personaldata

import app.error2.ErrorInfo

/**
 * One-off labels the personal data binder sends to its screen.
 */
sealed class GetCachedGiftCardDataUseCase {
    data class ShowError(val error: ErrorInfo?) : GetCachedGiftCardDataUseCase()
    data class ShowEmailTakenSnackbar(val message: String?) : GetCachedGiftCardDataUseCase()
    data class ShowEmailVerifyDialog(val email: String) : GetCachedGiftCardDataUseCase()
    object NavigateNext : GetCachedGiftCardDataUseCase()
}
