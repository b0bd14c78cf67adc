/*
 * One-off screen effects: navigate back, or show an error whose info may be null.
 */
package paymentsuccess

import app.error2.ErrorInfo

sealed class PaymentSuccessEffect {
    object NavigateBack : PaymentSuccessEffect()

    data class ShowError(val error: ErrorInfo?) : PaymentSuccessEffect()
}
