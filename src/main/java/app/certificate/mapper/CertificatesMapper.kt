/*
 * Builds CertificatesData by mapping each certificate through the injected GiftCardMapper and each
 * server payment value through PaymentCode.fromServerValue.
 */
package app.certificate.mapper

import app.giftcard2.CertificatesData
import ru.caldefen.data.remote.response.certificate.CertificatesDto
import ru.caldefen.domain.model.common.PaymentCode

class CertificatesMapper(
  private val certificateMapper: GiftCardMapper
) : (CertificatesDto) -> CertificatesData {

  override fun invoke(dto: CertificatesDto) = with(dto) {
    // A null certificates list becomes an empty item list instead of failing.
    val items = certificates?.map(certificateMapper::invoke).orEmpty()
    val availablePaymentMethods = payment.map { method -> PaymentCode.fromServerValue(method) }
    CertificatesData(items, availablePaymentMethods)
  }
}
