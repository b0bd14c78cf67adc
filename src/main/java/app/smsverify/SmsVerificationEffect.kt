package app.smsverify

import app.error2.ErrorInfo

/**
 *  Модель данных экрана подтверждения СМС (для одноразового использования)
 */
sealed class SmsVerificationEffect {

    /**
     * The error is nullable, so this effect can be sent without ErrorInfo.
     */
    data class ShowError(val error: ErrorInfo?): SmsVerificationEffect()
    object NavigateNext : SmsVerificationEffect()
}
