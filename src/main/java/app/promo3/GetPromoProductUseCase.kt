/*
 * Looks up one promotion item by QR code: it fetches the promotion with onboarding off and no item
 * id, then searches its items locally.
 */
package app.promo3

import app.api2.PromotionService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.ProductNotFoundedException
import ru.caldefen.domain.model.promo.Promotion

class GetPromoProductUseCase(
    private val remoteSource: PromotionService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetPromoProductUseCase.Params, Promotion.PromotionItem>(
    coroutineDispatcher
) {
    data class Params( val qrCode: String)

    override suspend fun execute(parameters: Params): Promotion.PromotionItem {
        val promotion = remoteSource.getPromotion(false, null)
        return findItemByQrCode(promotion.items, parameters.qrCode)
    }

    private fun findItemByQrCode(list: List<Promotion.PromotionItem>?, qrCode: String): Promotion.PromotionItem {
        // The first item whose QR code exactly equals the input is returned; a null item list or
        // no match throws ProductNotFoundedException.
        return list?.find {
            it.qrCode == qrCode
        } ?: throw ProductNotFoundedException()
    }
}
