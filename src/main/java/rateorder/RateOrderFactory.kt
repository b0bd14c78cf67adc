/*
 * Declares a factory that builds a RateOrderViewModel for a given RateOrderPayload.
 */
package rateorder

import ru.caldefen.domain.model.payload.RateOrderPayload

interface RateOrderViewModelFactory {
    fun create(payload: RateOrderPayload): RateOrderViewModel
}
