/*
 * Converts a certificate response to a GiftCard, using empty text for a missing article or image
 * and 0 for a missing price.
 */
package app.certificate.mapper

import ru.caldefen.data.remote.response.certificate.CertificateDto
import ru.caldefen.domain.model.giftcard.GiftCard

class GiftCardMapper : (CertificateDto) -> GiftCard {
  override fun invoke(dto: CertificateDto): GiftCard = with(dto) {
    GiftCard(article ?: "", image ?: "", price ?: 0f)
  }

  private companion object
}
