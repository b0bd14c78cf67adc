/*
 * Forwards a finished-session model to the executor's processOrder, always with the online payment
 * kind and no URL argument.
 */
package app.galdelin

import app.payment5.PaymentKind
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel

class ErrorHandler(val outer: GaldeLinExecutor) {

    suspend operator fun invoke(payload: ZalmeLiaFinishSessionModel) = outer.processOrder(payload, PaymentKind.ONLINE)
}
