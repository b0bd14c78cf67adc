package app.passwordrecovery.verification2

/**
 * What the password recovery verification view reports: the typed phone and its button presses.
 */
sealed class UiEvent {
    data class PhoneChanged(val phone: String) : UiEvent()
    object Continue : UiEvent()
    object Resend : UiEvent()
    object Back : UiEvent()
}
