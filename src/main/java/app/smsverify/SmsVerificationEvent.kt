/*
 * Defines the inputs the SMS verification screen can receive: three button clicks, typed code
 * edits, and the text of a retrieved SMS.
 */
package app.smsverify

sealed class SmsVerificationEvent {

    object OnResendClicked : SmsVerificationEvent()
    object OnBackClicked   : SmsVerificationEvent()
    object OnContinueClicked   : SmsVerificationEvent()

    data class OnSmsCodeChanged(val code: String) : SmsVerificationEvent()
    data class OnSmsMessageRetrieved(val smsMessage: String) : SmsVerificationEvent()
}
