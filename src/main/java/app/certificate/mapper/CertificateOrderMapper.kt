/*
 * Converts a certificate order response into a GiftCardOrder by passing its order number and
 * verification flag in that order.
 */
package app.certificate.mapper

import app.giftcard2.GiftCardOrder
import ru.caldefen.data.remote.response.certificate.CertificateOrderDto

class CertificateOrderMapper : (CertificateOrderDto) -> GiftCardOrder {

  override fun invoke(dto: CertificateOrderDto) = with(dto) {
    GiftCardOrder(orderNumber, needVerify)
  }
}
