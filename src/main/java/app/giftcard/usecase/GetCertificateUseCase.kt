/*
 * Fetches gift card settings from GiftCardService.getGiftCardSettings and returns them unchanged
 * as CertificatesData; it takes no input and stores nothing locally.
 */
package app.giftcard.usecase

import app.api2.GiftCardService
import app.domain.base.CoroutineUseCase
import app.giftcard2.CertificatesData
import kotlinx.coroutines.CoroutineDispatcher

class GetCertificateUseCase(private val certificateRemoteSource: GiftCardService, coroutineDispatcher: CoroutineDispatcher) : CoroutineUseCase<Unit, CertificatesData>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): CertificatesData {
        return certificateRemoteSource.getGiftCardSettings()
    }
}
