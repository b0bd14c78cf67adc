/*
 * Wraps the URL from an SBP payment response in an SbpUrl.
 */
package app.mapper

import app.payment.SbpUrl
import ru.caldefen.data.remote.response.sbp.SbpPaymentDto

class SbpPaymentMapper {
    fun mapPayment(dto: SbpPaymentDto): SbpUrl {
        return SbpUrl(dto.url)
    }
}
