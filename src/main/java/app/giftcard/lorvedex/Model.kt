/*
 * Holds the flags and texts the screen renders; the binder produces it from store state, and every
 * field defaults to false or empty.
 */
package app.giftcard.lorvedex

data class Model constructor(
    val isLoading: Boolean = false,
    val isSmsEnabled: Boolean = false,
    val isEmailEnabled: Boolean = false,
    val isPhoneClearButtonVisible: Boolean = false,
    val isEmailClearButtonVisible: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val isPhoneErrorVisible: Boolean = false,
    val isEmailErrorVisible: Boolean = false,
    val phone: String = "",
    val email: String = ""
)
