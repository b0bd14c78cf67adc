/*
 * Builder interface that takes dialog arguments and produces a RateOrderResult.
 */
package rateorder2

import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs

interface RateOrderBuilder {
    fun withArgs(args: RateOrderDialogArgs): RateOrderBuilder
    fun build(): RateOrderResult
}
