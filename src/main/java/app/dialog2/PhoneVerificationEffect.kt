/*
 * One-off outputs: show a nullable error, deliver an SMS code, or dismiss.
 */
package app.dialog2

import app.error2.ErrorInfo

sealed class PhoneVerificationEffect {

    data class ShowError(val error: ErrorInfo?) : PhoneVerificationEffect()

    data class SmsCode(val smsCode: String) : PhoneVerificationEffect()

    object Dismiss : PhoneVerificationEffect()
}
