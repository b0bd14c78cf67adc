/*
 * Copies a recipient response into the domain CertificateRecipient field by field, using named
 * arguments so each value goes to the parameter of the same name.
 */
package app.certificate.mapper

import ru.caldefen.data.remote.response.order.CertificateRecipientDto
import ru.caldefen.domain.model.order.CertificateRecipient

class CertificateRecipientMapper : (CertificateRecipientDto) -> CertificateRecipient {
  override fun invoke(dto: CertificateRecipientDto): CertificateRecipient = with(dto) {
    CertificateRecipient(
      name = name,
      phone = phone,
      email = email,
      message = message,
      from = from,
      sendingDatetime = sendingDatetime
    )
  }
}
