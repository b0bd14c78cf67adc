/*
 * Declares a single mapping from PaymentMethodPayload to PaymentMethodViewModel.
 */
package app.payment4

import ru.caldefen.domain.model.payload.PaymentMethodPayload

interface PaymentMethodMapper {
    fun map(payload: PaymentMethodPayload): PaymentMethodViewModel
}
