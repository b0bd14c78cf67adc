/*
 * Fetches gift card settings and places gift card orders through CertificateApi, turning each
 * response body into a domain model. Each call follows the same path: the API call, then getBody
 * on the response, then an injected mapper.
 */
package app.remote.source

import app.api.CertificateApi
import app.api2.GiftCardService
import app.certificate.mapper.CertificateOrderMapper
import app.certificate.mapper.CertificatesMapper
import ru.caldefen.data.remote.request.certificate.CertificateOrderRequest
import app.giftcard2.CertificatesData
import app.giftcard2.GiftCardOrder
import app.remote.config.getBody

/**
 * Implements GiftCardService over the remote API, and calls both injected mappers directly as
 * functions.
 */
class CertificateRemoteSourceImpl(
    private val certificateApiService: CertificateApi,
    private val certificatesDtoToDomainModelMapper: CertificatesMapper,
    private val certificateOrderDtoToDomainModelMapper: CertificateOrderMapper,
) : GiftCardService {
    /**
     * Takes no arguments; the body returned by getCertificates is passed straight to the
     * certificates mapper.
     */
    override suspend fun getGiftCardSettings(): CertificatesData =
        certificatesDtoToDomainModelMapper(
            certificateApiService.getCertificates()
                .getBody()
        )

    /**
     * Only sendingDatetime is nullable; it reaches the request unchanged.
     */
    override suspend fun purchaseGiftCard(
        articleGiftCard: String,
        recipientName: String,
        message: String,
        from: String,
        recipientPhone: String,
        recipientEmail: String,
        sendingDatetime: String?,
        paymentMethod: String,
    ): GiftCardOrder {
        // Each argument is copied into the request by name, with no checks.
        val request = CertificateOrderRequest(
            articleGiftCard = articleGiftCard,
            recipientName = recipientName,
            message = message,
            from = from,
            recipientPhone = recipientPhone,
            recipientEmail = recipientEmail,
            sendingDatetime = sendingDatetime,
            paymentMethod = paymentMethod,
        )

        // The order response body is mapped into the returned GiftCardOrder.
        return certificateOrderDtoToDomainModelMapper(
            certificateApiService.orderCertificate(request)
                .getBody()
        )
    }
}
