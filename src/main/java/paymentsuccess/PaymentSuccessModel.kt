/*
 * Immutable state that PaymentSuccessView renders. Every field has a default, so a bare
 * constructor gives a DEFAULT-flow, non-loading state with an unchecked, hidden notification card
 * and no price.
 */
package paymentsuccess

import app.paymentsuccess.PaymentSuccessOrderPrice
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow

data class PaymentSuccessModel(
    val notificationIsChecked: Boolean = false,
    val notificationIsVisible: Boolean = false,
    val googlePayMessageIsVisible: Boolean = false,
    val orderPrice: PaymentSuccessOrderPrice? = null,
    val isNeedPassport: Boolean = false,
    val payloadFlow: PaymentSuccessFlow = PaymentSuccessFlow.DEFAULT,
    val isLoading: Boolean = false
)
