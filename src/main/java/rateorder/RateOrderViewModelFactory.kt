/*
 * Declares a factory that builds a RateOrderFormViewModel from a RateOrderPayload.
 */
package rateorder

import ru.caldefen.domain.model.payload.RateOrderPayload

interface RateOrderFactory {
    fun create(payload: RateOrderPayload): RateOrderFormViewModel
}
