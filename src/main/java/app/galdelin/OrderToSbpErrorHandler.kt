/*
 * Unpacks a pair of a finished-session model and an SbpUrl, then calls processOrder with the SBP
 * payment kind, passing the URL as the third argument.
 */
package app.galdelin

import app.payment.SbpUrl
import app.payment5.PaymentKind
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel

class OrderToSbpErrorHandler(val outer: GaldeLinExecutor) {

    suspend operator fun invoke(payload: Pair<ZalmeLiaFinishSessionModel, SbpUrl>) = outer.processOrder(payload.first, PaymentKind.SBP, payload.second)
}
