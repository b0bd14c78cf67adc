/*
 * Places a gift card purchase by passing the fields of Params, in order, to
 * GiftCardService.purchaseGiftCard and returning the resulting GiftCardOrder. Params bundles the
 * article, recipient name, message, sender, optional phone and email, optional sending time and
 * payment code.
 */
package app.giftcard.usecase

import app.api2.GiftCardService
import app.domain.base.CoroutineUseCase
import app.giftcard2.GiftCardOrder
import kotlinx.coroutines.CoroutineDispatcher

class SendGiftCardUseCase constructor(
    private val certificateRemoteSource: GiftCardService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SendGiftCardUseCase.Params, GiftCardOrder>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): GiftCardOrder {
        return certificateRemoteSource.purchaseGiftCard(
            parameters.articleGiftCard,
            parameters.recipientName,
            parameters.message,
            parameters.from,
            parameters.recipientPhone.orEmpty(),
            parameters.recipientEmail.orEmpty(),
            parameters.sendingDatetime,
            parameters.paymentCode
        )
    }

    data class Params(
        val articleGiftCard: String,
        val recipientName: String,
        val message: String,
        val from: String,
        val recipientPhone: String?,
        val recipientEmail: String?,
        val sendingDatetime: String?,
        val paymentCode: String
    )
}
