/*
 * Inputs to SMS code verification: edits to the typed code, resend, confirm and back clicks, and a
 * received SMS message.
 */
package app.dialog2

sealed class PhoneVerificationEvent {

    data class OnSmsCodeChanged(val sms: String) : PhoneVerificationEvent()

    object OnResendClick : PhoneVerificationEvent()

    object OnConfirmClick : PhoneVerificationEvent()

    object OnBackClick : PhoneVerificationEvent()

    data class OnSmsMessageRetrieved(val smsMessage: String) : PhoneVerificationEvent()
}
