/*
 * Actions the view sends to the binder, which maps each one to a store event. Start, Close and
 * Back carry no data, while field edits and a retrieved SMS message carry their text.
 */
package app.feature.passwordrecovery

sealed class PasswordRecoveryIntent {
    object Start : PasswordRecoveryIntent()
    object Close : PasswordRecoveryIntent()
    object Back : PasswordRecoveryIntent()

    data class OnSmsCodeChanged(val smsCode: String): PasswordRecoveryIntent()
    data class OnNewPasswordChanged(val newPassword: String): PasswordRecoveryIntent()
    data class OnRepeatedPasswordChanged(val repeatedPassword: String): PasswordRecoveryIntent()
    data class OnSmsMessageRetrieved(val smsMessage: String): PasswordRecoveryIntent()
}
